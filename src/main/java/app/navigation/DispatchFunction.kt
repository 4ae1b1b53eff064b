/*
 * Bundles thirteen unrelated one-argument operations into a single function object. The object
 * captures a receiver in arg and picks a branch by kind. Kinds 0 to 11 each have their own branch,
 * and every other value falls into the last one. invoke casts arg and obj to the types the chosen
 * branch expects, then either returns a computed value or writes into a buffer and returns Unit.
 * The branches cover: mapping navigation entries for Navigator.navigate (kind 0), restoring
 * controller state from a Bundle (kind 1), percent-encoding a byte (kind 4), and writing a TLS
 * client hello body (kind 10).
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.ui.draganddrop.DragAndDropEvent
import buffers.BufferOps
import bytes.ByteBlock
import bytes.HandshakeBuffer
import cipher.CipherState
import collections.BaseCollection
import collections.BaseMap
import com.google.common.util.concurrent.t_2
import com.google.common.util.concurrent.u
import encoding.UrlCodec
import files.FilePath
import files.PathMapper
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import storage.JournaledStore
import text.SubscriptNames
import tls.CipherSuiteInfo
import tls.HandshakeClient
import tls.TlsConnection
import tls.TlsDefaults
import tlsext.ExtensionDefaults
import tlsext.NamedCurveInfo
import tlsext.NamedCurves
import tlsext.PointFormatInfo
import tlsext.PointFormats
import tlsext.SignatureAlgorithms
import tlsext.SignaturePair

/**
 * Single-argument function whose behaviour is selected by [kind]; [arg] is the captured receiver.
 */
class DispatchFunction(
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 0 function that Navigator.navigate maps entries through, with the navigator
     * as arg; options is not passed on.
     */
    constructor(navigator: Navigator, options: NavOptions?) : this(navigator, 0)

    /**
     * Every branch casts first, so an arg or obj of the wrong type for the chosen kind fails at
     * the cast before any work is done.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = arg as Navigator
                val incoming = obj as NavBackStackEntry
                val entryImpl = incoming.impl
                // Returning null here makes Navigator.navigate drop the entry through
                // filterNotNull, so it is never pushed.
                val destination = incoming.destination ?: return null
                entryImpl.arguments()
                val transformed = navigator.transformEntry(destination) ?: return null
                // If the navigator keeps the destination, the incoming entry is reused. Otherwise
                // the state creates a new entry whose arguments are resolved against the
                // transformed destination.
                return if (transformed == destination) incoming
                else navigator.getState().createBackStackEntry(
                    transformed,
                    transformed.resolveArguments(entryImpl.arguments())
                )
            }

            1 -> {
                val context = arg as Context
                val bundle = obj as Bundle?
                val host = u.r(context)
                // The class loader is set before any value is read, so parcelled entries in the
                // bundle are rebuilt with the host context's loader.
                bundle?.classLoader = host.context.classLoader
                val self = host.impl
                val backStackMap = self.backStackStates
                // With a null bundle nothing is restored, and the host is returned as it was.
                if (bundle != null) {
                    self.navigatorState =
                        if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                            t_2.J(
                                bundle,
                                "android-support-nav:controller:navigatorState"
                            ) else null
                    self.backStack =
                        if (bundle.containsKey("android-support-nav:controller:backStack"))
                            t_2.H(
                                bundle,
                                "android-support-nav:controller:backStack",
                                Bundle::class
                            ).toTypedArray() else null
                    // The saved map is emptied before restoring, so only states from this bundle
                    // remain.
                    backStackMap.clear()
                    // Ids are restored only when both lists exist, paired by position. For
                    // example, destination ids [5, 7] with ids ["a", ""] give 5 → "a" and 7 →
                    // null.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") &&
                        bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds =
                            t_2.D(bundle, "android-support-nav:controller:backStackDestIds")
                        val entryIds = t_2.L(bundle, "android-support-nav:controller:backStackIds")
                        var idx = 0
                        for (destId in destIds) {
                            val nextIdx = idx + 1
                            // an empty id is stored as null
                            self.backStackIds[destId] =
                                if (entryIds[idx] != "") entryIds[idx] as String else null
                            idx = nextIdx
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        // A listed key without its prefixed entry is skipped. Each found list
                        // becomes a deque in saved order, with the first bundle at the front.
                        val keys = t_2.L(bundle, "android-support-nav:controller:backStackStates")
                        for (key in keys as ArrayList<String>) {
                            val stateKey = "android-support-nav:controller:backStackStates:$key"
                            if (bundle.containsKey(stateKey)) {
                                val bundleKey = "android-support-nav:controller:backStackStates:$key"
                                val bundles =
                                    t_2.H(bundle, bundleKey, Bundle::class)
                                val deque = ArrayDeque<NavBackStackEntryState>(bundles.size)
                                for (b in bundles as List<Bundle>) {
                                    deque.addLast(NavBackStackEntryState(b))
                                }
                                backStackMap[key] = deque
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val defFlag = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Reading with default false and then default true tells stored values from a
                    // missing key. Stored true gives true, stored false gives false, and a missing
                    // key gives null, which becomes false.
                    val handled =
                        if (defFlag || !bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) defFlag else null
                    host.deepLinkHandled = handled ?: false
                }
                return host
            }

            2 -> {
                val block = arg as SubscriptNames
                val index = obj as Int
                return block.generateSubscriptName(index)
            }

            3 -> {
                return DiskLruCache.j(arg as DiskLruCache, obj as IOException)
            }

            4 -> {
                val buffer = arg as StringBuilder
                val byte = obj as Byte
                val b = byte.toInt()
                // Appends one byte per call to the shared builder. 32 becomes "%20". A byte in
                // neither UrlCodec.alphabet nor UrlCodec.safeSymbols goes through percentEncode.
                // Anything else is appended as its own character.
                if (b == 32) {
                    buffer.append("%20")
                } else if (!UrlCodec.alphabet.contains(byte) && !UrlCodec.safeSymbols.contains(byte)) {
                    buffer.append(UrlCodec.percentEncode(byte))
                } else {
                    buffer.append(b.toChar())
                }
                return Unit
            }

            5 -> {
                val collection = arg as BaseCollection<*>
                val member = obj
                // The identity check keeps a collection that holds itself from recursing into its
                // own string form.
                return if (member === collection) "(this Collection)" else member.toString()
            }

            6 -> {
                val map = arg as BaseMap<*, *>
                val entry = obj as Map.Entry<*, *>
                val keyStr = entry.key
                // Key and value are each compared to the map by identity, so an entry (1, the map
                // itself) renders as "1=(this Map)".
                val encodedKey =
                    if (keyStr === map) "(this Map)" else keyStr.toString()
                val encodedValue =
                    entry.value.let { if (it === map) "(this Map)" else it.toString() }
                return "$encodedKey=$encodedValue"
            }

            7 -> {
                val self = arg as PathMapper
                val allFiles = obj as FilePath
                return self.onPathResult(allFiles, "listRecursively")
            }

            8 -> {
                return ReceiveContentNode.a(arg as ReceiveContentNode, obj as DragAndDropEvent)
            }

            9 -> {
                val source = arg as JournaledStore
                val readerErr = obj as IOException
                // Any IOException only sets the error flag; it is neither rethrown nor examined.
                source.hasErrors = true
                return Unit
            }

            10 -> {
                // Client hello body: version, random, empty session id, cipher suites,
                // compression methods and extensions.
                val helloMsg = arg as HandshakeClient
                val clientHelloBuffer = obj as HandshakeBuffer
                var extensionsLength = 0
                val versionMarker = TlsDefaults.instance
                val config = helloMsg.config
                val suites = config.cipherSuites as List<*>
                val random = helloMsg.clientRandom
                val zeroedBytes = ByteArray(32)
                val sniValue = config.serverName as String?
                clientHelloBuffer.writeShort(771.toShort())
                BufferOps.writeBytes(clientHelloBuffer, random, 0, random.size)
                // The session id field is written as a length byte of 32 followed by 32 zero
                // bytes.
                clientHelloBuffer.writeByte(zeroedBytes.size.toByte())
                BufferOps.writeBytes(clientHelloBuffer, zeroedBytes, 0, 32)
                // Each suite code takes two bytes, so 5 suites give a list length of 10.
                val suitesBytes = suites.size * 2
                clientHelloBuffer.writeShort(suitesBytes.toShort())
                for (block in suites as List<CipherSuiteInfo>) {
                    clientHelloBuffer.writeShort(block.code)
                }
                // The compression list is a count byte of 1 followed by a single zero byte.
                clientHelloBuffer.writeByte(1.toByte())
                clientHelloBuffer.writeByte(0.toByte())
                // Each extension is built in its own buffer (two-byte type, two-byte length, then
                // data), so the sizes are known before the combined length is written.
                val extensions = ArrayList<ByteBlock>()
                val signatureAlgs = SignatureAlgorithms.supported
                val sigBlock = HandshakeBuffer()
                val sigTypeConst = ExtensionDefaults.instance
                sigBlock.writeShort(13.toShort())
                // The extension length adds the two-byte list length to two bytes per pair: 3
                // pairs give a list length of 6 and an extension length of 8.
                val sigAlgsSize = signatureAlgs.size * 2 + 2
                sigBlock.writeShort(sigAlgsSize.toShort())
                val sigAlgsDataSize = signatureAlgs.size * 2
                sigBlock.writeShort(sigAlgsDataSize.toShort())
                for (alg in signatureAlgs as List<SignaturePair>) {
                    sigBlock.writeByte(alg.hash.code)
                    sigBlock.writeByte(alg.sign.code)
                }
                extensions.add(sigBlock)
                val namedGroups = NamedCurves.supported
                val groupsBlock = HandshakeBuffer()
                // 16382 is the largest count whose extension length, 16382 * 2 + 2 = 32766, still
                // fits a signed short after toShort.
                val maxGroupsAllowed = 16382
                if (namedGroups.size > maxGroupsAllowed) {
                    throw IllegalArgumentException("Too many named curves provided: at most $maxGroupsAllowed could be provided")
                }
                val groupsType = ExtensionDefaults.instance
                groupsBlock.writeShort(10.toShort())
                val namedGroupsSize = namedGroups.size * 2 + 2
                groupsBlock.writeShort(namedGroupsSize.toShort())
                val namedGroupsListSize = namedGroups.size * 2
                groupsBlock.writeShort(namedGroupsListSize.toShort())
                for (curve in namedGroups as List<NamedCurveInfo>) {
                    groupsBlock.writeShort(curve.code)
                }
                extensions.add(groupsBlock)
                val pointFormats = PointFormats.supported
                val formatsBlock = HandshakeBuffer()
                val pointFormatsType = ExtensionDefaults.instance
                formatsBlock.writeShort(11.toShort())
                // Point formats use a one-byte list length, so 2 formats give an extension length
                // of 3 and a list byte of 2.
                val formatsListSize = pointFormats.size
                formatsBlock.writeShort((formatsListSize + 1).toShort())
                formatsBlock.writeByte(formatsListSize.toByte())
                for (fmt in pointFormats as List<PointFormatInfo>) {
                    formatsBlock.writeByte(fmt.code)
                }
                extensions.add(formatsBlock)
                // The server name extension is added only for a non-null config.serverName, and
                // always last.
                if (sniValue != null) {
                    val sniBlock = HandshakeBuffer()
                    // The limit keeps length + 5 inside a signed short: 32761 characters give an
                    // extension length of 32766.
                    require(sniValue.length < 32762) {
                        "Server name length limit exceeded: at most 32762 characters allowed"
                    }
                    val sniExtType = ExtensionDefaults.instance
                    sniBlock.writeShort(0.toShort())
                    // Lengths nest. For "a.io", the extension length is 9 and the list length is
                    // 7, followed by a zero type byte, the name length 4 and the name itself.
                    val sniExtSize = sniValue.length + 5
                    sniBlock.writeShort(sniExtSize.toShort())
                    val sniListSize = sniValue.length + 3
                    sniBlock.writeShort(sniListSize.toShort())
                    sniBlock.writeByte(0.toByte())
                    val sniNameSize = sniValue.length
                    sniBlock.writeShort(sniNameSize.toShort())
                    BufferOps.writeText(
                        sniBlock,
                        sniValue,
                        0,
                        sniValue.length
                    )
                    extensions.add(sniBlock)
                }
                // The total sums every block's remaining size, four header bytes included, before
                // any block is copied in the same order.
                for (extension in extensions) {
                    extensionsLength += BufferOps.remainingSize(extension).toInt()
                }
                clientHelloBuffer.writeShort(extensionsLength.toShort())
                for (extension in extensions) {
                    BufferOps.writeBlock(clientHelloBuffer, extension)
                }
                return Unit
            }

            11 -> {
                val conn = arg as TlsConnection
                val caught = obj as Throwable
                // Any throwable closes the channel and is not rethrown.
                conn.channel.close()
                return Unit
            }

            else -> {
                // Kinds 12 and above, and negative kinds, land here. The cipher's IV is written
                // whole, with no length prefix.
                val context = arg as CipherState
                val writer = obj as HandshakeBuffer
                val ivBytes = context.cipher.iv
                BufferOps.writeBytes(writer, ivBytes, 0, ivBytes.size)
                return Unit
            }
        }
    }
}
