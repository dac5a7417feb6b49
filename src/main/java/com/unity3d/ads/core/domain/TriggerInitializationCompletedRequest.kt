/*
 * Empty class; HandleGatewayInitializationResponse takes it as its first dependency.
 */
package com.unity3d.ads.core.domain

internal class TriggerInitializationCompletedRequest
