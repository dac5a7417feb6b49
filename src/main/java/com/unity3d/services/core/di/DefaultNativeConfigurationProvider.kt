package com.unity3d.services.core.di

import hb.t1_2

/**
 * SessionRepositoryProvider resolves this t1_2 type as its default native configuration.
 */
internal object DefaultNativeConfigurationProvider : () -> t1_2 {
    override fun invoke(): t1_2 {
        val _defaultNativeConfig = ServiceProvider.provideDefaultNativeConfiguration()
        return _defaultNativeConfig
    }
}
