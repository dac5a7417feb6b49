/*
 * Holds a JsonStorage; SDKErrorHandler takes an instance as a constructor dependency.
 */
package com.unity3d.ads.core.configuration

import com.unity3d.services.core.misc.JsonStorage

internal class AlternativeFlowReader(val jsonStorage: JsonStorage)
