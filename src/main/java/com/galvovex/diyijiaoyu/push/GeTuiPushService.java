package com.galvovex.diyijiaoyu.push;

import com.igexin.sdk.PushService;

/**
 * 个推的推送服务，运行在应用自己的进程中
 */
public class GeTuiPushService extends PushService {
}
