package com.galvovex.diyijiaoyu.push;

import com.igexin.sdk.GTIntentService;

/**
 * 个推把推送消息交给应用的服务
 */
public class GeTuiIntentService extends GTIntentService {
}
