/*
 * Holds a Context and the lifecycle source passed in; no methods.
 */
package com.unity3d.ads.core.data.datasource

import android.content.Context

internal class DynamicDeviceInfoDataSource(val context: Context, val lifecycleDataSource: LifecycleDataSource)
