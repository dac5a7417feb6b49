/*
 * Empty class; GatewayClient takes it as its first dependency.
 */
package com.unity3d.services.core.network.core

internal class HttpClient
