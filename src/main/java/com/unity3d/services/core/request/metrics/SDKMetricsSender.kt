/*
 * Empty class; SDKErrorHandler receives an instance as its last dependency.
 */
package com.unity3d.services.core.request.metrics

internal class SDKMetricsSender
