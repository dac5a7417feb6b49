/*
 * Interface with no members; StaticDeviceInfoDataSource depends on it by this type.
 */
package com.unity3d.ads.core.data.datasource

internal interface AnalyticsDataSource
