package com.unity3d.services.core.di

import hb.NativeConfiguration

/**
 * SessionRepositoryProvider resolves this NativeConfiguration type as its default native
 * configuration.
 */
internal object DefaultNativeConfigurationProvider : () -> NativeConfiguration {
    override fun invoke(): NativeConfiguration {
        return ServiceProvider.provideDefaultNativeConfiguration()
    }
}
