package androidx.compose.animation.core

import actions.TaskAction
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.b
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.c
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import backup.BackupRestoreViewModel2
import builders.FlowBuilder
import collections.CollectionUtils
import collections.MapUtils
import collections.NoEntries
import common.ValuePair
import common.VoidResult
import compositions.CompositionTracker
import descriptors.DefaultKind
import descriptors.Descriptor
import descriptors.EnumKind
import factory.DescriptorFactory
import functions.NoArgFunction
import functions.UnaryFunction
import echo.music.MainActivity
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.models.SimilarRecommendation
import app.echo.music.ui.screens.albumAction
import app.echo.music.ui.screens.historyHelper
import app.echo.music.ui.screens.homeMenu
import app.echo.music.ui.screens.homeRecommendation
import app.echo.music.ui.screens.homeState
import app.echo.music.ui.screens.moodAndGenresHelper
import belbedex.echo.music.ui.screens.artist.artistAlbumsHelper
import belbedex.echo.music.ui.screens.artist.artistContext
import belbedex.echo.music.ui.screens.artist.artistHelper
import belbedex.echo.music.ui.screens.search.localSearchHelper
import belbedex.echo.music.ui.screens.search.onlineSearchHelper
import belbedex.echo.music.ui.utils.scrollHelper
import belbedex.echo.music.viewmodels.ArtistViewModel
import belbedex.echo.music.viewmodels.HomeViewModel
import belbedex.echo.music.viewmodels.LocalFilter
import belbedex.echo.music.viewmodels.LocalSearchViewModel
import belbedex.echo.music.viewmodels.OnlineSearchViewModel
import images.ImageLoadRequest
import io.ktor.client.engine.cio.d_2
import io.ktor.utils.io.n0_2
import java.util.ArrayList
import java.util.LinkedHashMap
import json.JsonFormat
import json.NameAliases
import jsonsupport.JsonNaming
import kotlin.jvm.internal.g_2
import kotlinx.serialization.json.internal.JsonException
import lookup.StringHolder
import navhost.NavigationHost
import app.navigation.MenuStateHolder
import navigation.NavigationEntry
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import responses.ResponseHolder
import scopes.ScopeHolder
import scopes.ScopeRegistry
import serialization.EnumDescriptor
import serialization.EnumSerializerHolder
import serialization.GeneratedDescriptor
import serializers.ClassSerializer
import serializers.DescriptorInitializer
import state.AnimationScopeHolder
import tasks.PendingTask
import uistate.ScreenState

/**
 * Packs two captured values and a kind tag into one no-argument function. Kinds 0 to 28 pick fixed
 * bodies. Any other kind runs the HTTP/2 reader body, so a wrong capture shows up as a cast
 * exception, never as a missing branch.
 */
@Suppress("UNCHECKED_CAST")
class b_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : NoArgFunction {
    override fun invoke(): Any? =
        when (kind) {
            // second is passed uncast, as in case 6.
            0 -> a(first as AnimationScopeHolder, second)

            1 -> b(first as State<Int>, second as LazyStaggeredGridState)

            2 -> TextFieldSelectionState.b(
                first as TextFieldSelectionState,
                second as Handle,
            )

            3 -> c(
                first as ScopeHolder,
                second as UnaryFunction,
            )

            4 -> ComposerImpl.a(first as ComposerImpl, second as MovableContentStateReference)

            5 -> Recomposer.d(
                first as CompositionTracker,
                second as ControlledComposition,
            )

            6 -> CompositionErrorContextImpl.a(
                first as CompositionErrorContextImpl,
                second,
            )

            7 -> {
                val holder = first as ResponseHolder
                val task = second as PendingTask
                val action = TaskAction(task, null, 3)
                // Launches in ScopeRegistry.DEFAULT and returns field a of the result.
                n0_2.J(ScopeRegistry.DEFAULT, holder, action, 2).a
            }

            8 -> {
                val name = first as String
                val serializer = second as ClassSerializer
                // The descriptor gets DefaultKind and an empty array, so no nested descriptors are
                // supplied here. serializer reaches it through DescriptorInitializer.
                DescriptorFactory.buildDescriptor(
                    name,
                    DefaultKind.INSTANCE,
                    emptyArray<Descriptor>(),
                    DescriptorInitializer(serializer, 0),
                )
            }

            9 -> MainActivity.handleBackupRestore(
                first as BackupRestoreViewModel2,
                second as Context,
            )

            10 -> MainActivity.handleHomeState(
                first as HomeViewModel,
                second as MutableState<Boolean>,
            )

            11 -> albumAction(
                first as MusicDatabase,
                second as AlbumWithSongs,
            )

            12 -> historyHelper(
                first as MutableState<Set<String>>,
                second as MutableState<Boolean>,
            )

            13 -> homeMenu(
                first as String,
                second as MenuStateHolder,
            )

            14 -> homeState(
                first as HomeViewModel,
                second as State<Float>,
            )

            15 -> homeRecommendation(
                first as SimilarRecommendation,
                second as MenuStateHolder,
            )

            16 -> moodAndGenresHelper(
                first as MenuStateHolder,
                second as ScreenState,
            )

            17 -> {
                // first is cast before second even though the call takes them in the other order,
                // so a bad first capture is reported first.
                val albums = first as List<*>
                artistAlbumsHelper(
                    second as MutableState<String?>,
                    albums,
                )
            }

            18 -> {
                val database = first as MusicDatabase
                artistHelper(
                    second as State<Boolean>,
                    database,
                )
            }

            19 -> artistContext(
                first as ArtistViewModel,
                second as Context,
            )

            20 -> localSearchHelper(
                first as LocalSearchViewModel,
                second as LocalFilter,
            )

            21 -> onlineSearchHelper(
                first as State<String>,
                second as OnlineSearchViewModel,
            )

            22 -> scrollHelper(
                first as ScrollState,
                second as MutableState<Float>,
            )

            23 -> {
                val cio = first as d_2
                val key = second as String
                cio.i.remove(key)
                VoidResult.INSTANCE
            }

            24 -> {
                val serializer = first as EnumSerializerHolder
                val name = second as String
                val values = serializer.values
                // The element count is fixed up front from values.size, and elements are added in
                // array order, so each element index equals the constant's position in values.
                val result: GeneratedDescriptor = EnumDescriptor(name, values.size)
                for (element in values) {
                    result.addElement(element.name, false)
                }
                result
            }

            // Example: element 0 with aliases ["id"] and element 2 with ["id", "key"] throws on
            // element 2's "id", naming both elements and the descriptor. With no aliases anywhere,
            // NoEntries.INSTANCE is returned.
            25 -> {
                val holder = first as Descriptor
                val descriptor = second as JsonFormat
                // Maps every alternative element name to its index and rejects duplicates.
                val map = LinkedHashMap<String, Int>()
                val settings = descriptor.settings
                // Naming validation runs first, so its failure is raised before any alias
                // conflict.
                JsonNaming.validate(holder, descriptor)
                val count = holder.elementCount()
                for (index in 0 until count) {
                    val annotations = holder.elementAnnotations(index) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is NameAliases) {
                            list.add(annotation)
                        }
                    }
                    // Only the first NameAliases annotation on an element counts; later ones are
                    // ignored.
                    val aliases = CollectionUtils.firstOrNull(list) as NameAliases?
                    if (aliases != null) {
                        val names = aliases.names
                        // A null names array leaves the element without aliases instead of
                        // failing.
                        if (names != null) {
                            for (alias in names) {
                                // This only picks the wording of the error message; it does not
                                // change which aliases are accepted.
                                val target = if (holder.kind == EnumKind.INSTANCE) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A conflict is an alias already claimed by an earlier element or
                                // earlier in this element's own list. The message cites the index
                                // stored when the alias was first seen.
                                if (map.containsKey(alias)) {
                                    val message = "The suggested name '" + alias + "' for " + target + " " +
                                        holder.elementName(index) + " is already one of the names for " + target + " " +
                                        holder.elementName((MapUtils.getValue(map, alias) as Number).toInt()) +
                                        " in " + holder
                                    throw JsonException(message)
                                }
                                map[alias] = index
                            }
                        }
                    }
                }
                // With no aliases, callers get the shared NoEntries.INSTANCE, so the result is
                // never an empty LinkedHashMap.
                if (map.isEmpty()) NoEntries.INSTANCE else map
            }

            26 -> {
                (first as NavigationHost).navigate(second as NavigationEntry, false)
                // Like case 23, this returns the shared VoidResult.INSTANCE after the side effect.
                VoidResult.INSTANCE
            }

            27 -> (first as StringHolder).lookup(second as String)

            28 -> {
                val request = first as ImageLoadRequest
                val reference = second as g_2
                FlowBuilder.build(ValuePair(request, reference))
            }

            else -> Http2Connection.ReaderRunnable.b(
                first as Http2Connection,
                second as Http2Stream,
            )
        }
}
