/*
 * Records client plugin installations in insertion-ordered maps keyed by each plugin's key.
 * Installing a plugin again combines its new config block with the one already stored for that
 * key, but registers the plugin's installer only once.
 */
package app.network

import d6.a0_2

import f5.b0

import java.util.LinkedHashMap

class ClientPluginRegistry {

    @JvmField
    val installedPlugins = LinkedHashMap<Any?, Any?>()
    @JvmField
    val pluginConfigBlocks = LinkedHashMap<Any?, Any?>()
    @JvmField
    val pluginHooks = LinkedHashMap<Any?, Any?>()

    @JvmField
    var defaultConfig: (Any?) -> Any? = DeferredDispatchAction(1)

    @JvmField
    var expectSuccess: Boolean = false
    @JvmField
    var useDefaultTransformers: Boolean = true

    @JvmField
    var useDefaultValidators: Boolean = true

    init {
        a0_2.a
    }

    @Suppress("UNCHECKED_CAST")
    fun install(plugin: b0, config: (Any?) -> Any?) {
        val current = pluginConfigBlocks[plugin.key] as ((Any?) -> Any?)?
        pluginConfigBlocks[plugin.key] = ConfigChainLambda(0, current, config)
        // Returning here keeps the first installer entry, so repeated installs only add to the
        // config blocks.
        if (installedPlugins.containsKey(plugin.key)) return
        installedPlugins[plugin.key] = DispatchLambda(plugin, 0)
    }
}
