/*
 * Holds the SDK dispatchers passed in and declares no methods.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.domain.ISDKDispatchers

internal class TriggerInitializeListener(val sdkDispatchers: ISDKDispatchers)
