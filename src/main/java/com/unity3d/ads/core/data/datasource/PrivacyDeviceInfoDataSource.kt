/*
 * Holds only the Context given to it and declares no methods.
 */
package com.unity3d.ads.core.data.datasource

import android.content.Context

internal class PrivacyDeviceInfoDataSource(val context: Context)
