// Stand-in for the Aliyun player view's com.aliplayer.model.widget.AliyunScreenMode (not served): small (in the
// page) or full screen.
package com.aliplayer.model.widget;

public enum AliyunScreenMode {
    Small, Full
}
