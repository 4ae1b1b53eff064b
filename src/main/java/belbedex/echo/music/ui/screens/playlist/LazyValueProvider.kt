package belbedex.echo.music.ui.screens.playlist

import com.echo.innertube.models.body.Action
import com.echo.innertube.models.body.AddPlaylistActionSerializer
import com.echo.innertube.models.body.AddVideoActionSerializer
import com.echo.innertube.models.body.LikeBody
import com.echo.innertube.models.body.MoveVideoActionSerializer
import com.echo.innertube.models.body.PlaylistTargetSerializer
import com.echo.innertube.models.body.RemoveCustomThumbnailActionSerializer
import com.echo.innertube.models.body.RemoveVideoActionSerializer
import com.echo.innertube.models.body.RenamePlaylistActionSerializer
import com.echo.innertube.models.body.SetCustomThumbnailActionSerializer
import com.echo.innertube.models.body.VideoTargetSerializer
import com.echo.innertube.models.GridContinuationSerializer
import com.echo.innertube.models.ContinuationItemSerializer
import com.echo.innertube.models.MusicPlaylistShelfContinuationSerializer
import com.echo.innertube.models.SectionListContinuationSerializer
import com.echo.innertube.models.response.AccountMenuResponseSerializer
import com.echo.innertube.models.response.ResponseActionSerializer
import j8.r1
import belbedex.echo.music.ui.screens.search.createOnlineSearchQueryState
import belbedex.echo.music.ui.screens.settings.createAppearanceDialogState
import belbedex.echo.music.ui.screens.settings.createAppearancePickerState
import belbedex.echo.music.ui.screens.settings.createBackupDialogState
import belbedex.echo.music.ui.screens.settings.createRestoreDialogState
import belbedex.echo.music.ui.screens.settings.createBackupProgressState
import belbedex.echo.music.ui.screens.settings.createContentDialogState
import belbedex.echo.music.ui.utils.createAppBarState
import belbedex.echo.music.ui.utils.AppBarScrollBehavior
import java.util.TimeZone

/** Zero-argument provider; [selector] picks which value [invoke] produces. */
class LazyValueProvider(val selector: Int) : e7.a_2<Any?> {

  // The argument is ignored; this form always selects entry 13.
  constructor(marker: g5.c_2?) : this(13)

  /**
   * Every call runs the selected branch again, and this class keeps no result between calls.
   */
  override fun invoke(): Any? {
    return when (selector) {
      0 -> {
        createLocalPlaylistSearchState()
      }

      1 -> {
        createLocalPlaylistQueryState()
      }

      2 -> {
        createOnlinePlaylistSearchState()
      }

      3 -> {
        createOnlinePlaylistQueryState()
      }

      4 -> {
        createOnlineSearchQueryState()
      }

      5 -> {
        createAppearanceDialogState()
      }

      6 -> {
        createAppearancePickerState()
      }

      7 -> {
        createBackupDialogState()
      }

      8 -> {
        createRestoreDialogState()
      }

      9 -> {
        createBackupProgressState()
      }

      10 -> {
        createContentDialogState()
      }

      11 -> {
        createAppBarState()
      }

      12 -> {
        AppBarScrollBehavior.createState()
      }

      13 -> {
        a8.k_2.a(100)
      }

      14 -> {
        // The zone holder is read first; its value is not used.
        val timeZone: TimeZone = g6.a_2.a
        // This returns wall-clock milliseconds since the epoch, so repeated calls can give
        // different values.
        System.currentTimeMillis()
      }

      15 -> {
        // Both arrays list the seven Action subtypes in the same order. A new subtype has to be
        // added to both at the same position to keep them matched.
        f8.e_2(
          "com.echo.innertube.models.body.Action",
          Action::class,
          arrayOf(
            Action.AddPlaylistAction::class,
            Action.AddVideoAction::class,
            Action.MoveVideoAction::class,
            Action.RemoveCustomThumbnailAction::class,
            Action.RemoveVideoAction::class,
            Action.RenamePlaylistAction::class,
            Action.SetCustomThumbnailAction::class
          ),
          arrayOf(
            AddPlaylistActionSerializer.INSTANCE,
            AddVideoActionSerializer.INSTANCE,
            MoveVideoActionSerializer.INSTANCE,
            RemoveCustomThumbnailActionSerializer.INSTANCE,
            RemoveVideoActionSerializer.INSTANCE,
            RenamePlaylistActionSerializer.INSTANCE,
            SetCustomThumbnailActionSerializer.INSTANCE
          ),
          arrayOf<Annotation>()
        )
      }

      16 -> {
        // Selectors 16, 18, 19 and 22 make this identical call.
        j8.d_2(r1.a, 0)
      }

      17 -> {
        // This wraps Action's companion serializer, not the value built by entry 15.
        j8.d_2(Action.Companion.serializer(), 0)
      }

      18 -> {
        j8.d_2(r1.a, 0)
      }

      19 -> {
        j8.d_2(r1.a, 0)
      }

      20 -> {
        // This returns the companion serializer as is, while entry 21 builds one from the two
        // target types.
        LikeBody.Target.Companion.serializer()
      }

      21 -> {
        // Like entry 15, the class array and the serializer array name the two targets in matching
        // order.
        f8.e_2(
          "com.echo.innertube.models.body.LikeBody.Target",
          LikeBody.Target::class,
          arrayOf(LikeBody.Target.PlaylistTarget::class, LikeBody.Target.VideoTarget::class),
          arrayOf(PlaylistTargetSerializer.INSTANCE, VideoTargetSerializer.INSTANCE),
          arrayOf<Annotation>()
        )
      }

      22 -> {
        j8.d_2(r1.a, 0)
      }

      23 -> {
        j8.d_2(AccountMenuResponseSerializer.INSTANCE, 0)
      }

      24 -> {
        j8.d_2(ResponseActionSerializer.INSTANCE, 0)
      }

      25 -> {
        j8.d_2(GridContinuationSerializer.INSTANCE, 0)
      }

      26 -> {
        j8.d_2(ContinuationItemSerializer.INSTANCE, 0)
      }

      27 -> {
        j8.d_2(MusicPlaylistShelfContinuationSerializer.INSTANCE, 0)
      }

      // This is the same call as entry 26, so selectors 26 and 28 give equivalent values.
      28 -> {
        j8.d_2(ContinuationItemSerializer.INSTANCE, 0)
      }

      else -> {
        // Any selector outside 0–28, including a negative one, lands here rather than throwing.
        j8.d_2(SectionListContinuationSerializer.INSTANCE, 0)
      }
    }
  }
}
