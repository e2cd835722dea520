// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode (the SDK is not served): the errors the
// stand-in player view reports.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_NETWORK_COULD_NOT_CONNECT,
    ERROR_NETWORK_HTTP_4XX,
    ERROR_UNSUPPORTED_PROTOCOL
}
