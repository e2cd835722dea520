// Stand-in for the Aliyun player view's com.aliplayer.model.interfaces.ViewAction (not served): a part of the
// player view that can be hidden.
package com.aliplayer.model.interfaces;

public interface ViewAction {
    enum HideType {
        Normal, End
    }

    void hide(HideType hideType);
}
