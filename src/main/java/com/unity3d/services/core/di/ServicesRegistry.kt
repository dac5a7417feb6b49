package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Holds the services by key. Each is built on its first resolve and is the same instance after.
 */
internal class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Lazy<*>>()

    fun <T : Any> single(named: String, instanceClass: KClass<T>, instance: () -> T) {
        services[ServiceKey(named, instanceClass)] = lazy(instance)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val service = services[key] ?: throw IllegalStateException("No service registered for $key")
        return service.value as T
    }
}
