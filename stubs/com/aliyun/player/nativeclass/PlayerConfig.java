// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (the SDK is not served): the
// network timeout (ms) and retry count the stand-in player view connects with.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
