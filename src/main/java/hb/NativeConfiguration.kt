/*
 * Empty class; provideDefaultNativeConfiguration builds one with no arguments.
 */
package hb

internal class NativeConfiguration
