/*
 * Stand-in for the GeTui push SDK's GTIntentService (com.igexin.sdk), the base of the service that receives
 * push messages: a service that binds to nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
