/*
 * Supplies the Android implementation of AnalyticsDataSource, needing no registry lookups and
 * constructing a new instance on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

internal object AndroidAnalyticsDataSourceProvider : () -> AnalyticsDataSource {
    override fun invoke(): AnalyticsDataSource {
        return AndroidAnalyticsDataSource()
    }
}
