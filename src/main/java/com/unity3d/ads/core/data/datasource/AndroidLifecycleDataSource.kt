/*
 * Implements LifecycleDataSource; DynamicDeviceInfoDataSource takes that interface, not this
 * class.
 */
package com.unity3d.ads.core.data.datasource

internal class AndroidLifecycleDataSource : LifecycleDataSource
