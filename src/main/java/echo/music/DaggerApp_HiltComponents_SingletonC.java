/*
 * Builds the app's object graph as a tree of nested components. SingletonCImpl is the root and
 * owns the long-lived shared objects. ActivityRetainedCImpl and ServiceCImpl hang from the root,
 * ActivityCImpl hangs from the retained component, and the fragment, view and view-model
 * components hang below those. Each child is made through a builder that holds every ancestor, so
 * a child reads shared objects straight from the root's provider fields. Root objects are wrapped
 * in DoubleCheck and made once, on first request, while view models and some helpers are made anew
 * on each request.
 */
package echo.music;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import app.echo.music.db.AccountDao;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.di.AppModule_ProvideAccountDaoFactory;
import belbedex.echo.music.di.AppModule_ProvideAccountRepositoryFactory;
import belbedex.echo.music.di.AppModule_ProvideApplicationScopeFactory;
import belbedex.echo.music.di.AppModule_ProvideDatabaseFactory;
import belbedex.echo.music.di.AppModule_ProvideDatabaseProviderFactory;
import belbedex.echo.music.di.AppModule_ProvideDownloadCacheFactory;
import belbedex.echo.music.di.AppModule_ProvidePlayerCacheFactory;
import belbedex.echo.music.di.NetworkModule_ProvideNetworkConnectivityObserverFactory;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.lyrics.LyricsHelper;
import belbedex.echo.music.managers.AccountManager;
import belbedex.echo.music.playback.DownloadUtil;
import belbedex.echo.music.playback.ExoDownloadService;
import belbedex.echo.music.playback.ExoDownloadService_MembersInjector;
import belbedex.echo.music.playback.MediaLibrarySessionCallback;
import belbedex.echo.music.playback.MusicService;
import belbedex.echo.music.playback.MusicService_MembersInjector;
import belbedex.echo.music.repositories.AccountRepository;
import belbedex.echo.music.utils.NetworkConnectivityObserver;
import belbedex.echo.music.utils.SyncUtils;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.AccountViewModel;
import belbedex.echo.music.viewmodels.AccountViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.AlbumViewModel;
import belbedex.echo.music.viewmodels.AlbumViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel;
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistItemsViewModel;
import belbedex.echo.music.viewmodels.ArtistItemsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistSongsViewModel;
import belbedex.echo.music.viewmodels.ArtistSongsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistViewModel;
import belbedex.echo.music.viewmodels.ArtistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel;
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel_HiltModules;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.BrowseViewModel;
import belbedex.echo.music.viewmodels.BrowseViewModel_HiltModules;
import belbedex.echo.music.viewmodels.BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ChartsViewModel;
import belbedex.echo.music.viewmodels.ChartsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ChartsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ConnectivityViewModel;
import belbedex.echo.music.viewmodels.ConnectivityViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ConnectivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ConnectivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.ExploreViewModel;
import belbedex.echo.music.viewmodels.ExploreViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ExploreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.ExploreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.HistoryViewModel;
import belbedex.echo.music.viewmodels.HistoryViewModel_HiltModules;
import belbedex.echo.music.viewmodels.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.HomeViewModel;
import belbedex.echo.music.viewmodels.HomeViewModel_HiltModules;
import belbedex.echo.music.viewmodels.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel;
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel;
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryMixViewModel;
import belbedex.echo.music.viewmodels.LibraryMixViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryMixViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel;
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibrarySongsViewModel;
import belbedex.echo.music.viewmodels.LibrarySongsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibrarySongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryViewModel;
import belbedex.echo.music.viewmodels.LibraryViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LocalSearchViewModel;
import belbedex.echo.music.viewmodels.LocalSearchViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LocalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LocalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LoginViewModel;
import belbedex.echo.music.viewmodels.LoginViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel;
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel_HiltModules;
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.NewReleaseViewModel;
import belbedex.echo.music.viewmodels.NewReleaseViewModel_HiltModules;
import belbedex.echo.music.viewmodels.NewReleaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel;
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlineSearchViewModel;
import belbedex.echo.music.viewmodels.OnlineSearchViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.StatsViewModel;
import belbedex.echo.music.viewmodels.StatsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel;
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel_HiltModules;
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Outer holder for every component and builder class. The only way in from outside is builder(),
 * which produces the root component that all other components are reached from.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private so that no instance of the holder exists; the class serves only as a namespace plus
   * the static builder() entry point.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh builder on every call, with no state shared between builders, so each chain of
   * calls ends in its own independent root.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root needs, an ApplicationContextModule, and turns it into a
   * SingletonCImpl.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() checks it, because every
     * context, database and cache binding reads this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Objects.requireNonNull rejects a null module immediately, at the setter. Calling the setter
     * again overwrites the earlier module, so the last value wins.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a separate SingletonCImpl with its own DoubleCheck fields. Two roots built
     * from one builder would each make their own MusicDatabase, caches and SyncUtils on first
     * request instead of sharing them.
     */
    public App_HiltComponents.SingletonC build() {
      // Fails here if the setter was never called, so a root with a null module can never be
      // constructed.
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the retained component that sits directly under the root. A SavedStateHandleHolder is
   * its only required input.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Mutable until build(). Setting it twice keeps the second value.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at the setter rather than later inside the component.
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // build() refuses to proceed without the holder, even though the caller must pass it through
      // the setter first.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() creates a new retained component, and with it a new memoized
      // ActivityRetainedLifecycle, while all of them share the one root passed in at construction.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component under a given retained component. Both parents are fixed at
   * construction, and only the Activity is supplied through the setter.
   */
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input. build() checks it after the setter has rejected null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new ActivityCImpl keeps the same root and retained component as this builder, so every
      // activity built here shares their providers.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component. The builder carries all three ancestors, so the fragment
   * component can later hand them on to its own view builder.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each call creates a new FragmentCImpl over the same activity component, so fragments of
      // one activity share that activity's view-model factory path.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component for a view that lives inside a fragment. It carries four ancestors,
   * one more than ViewCBuilder, because it sits below the fragment component.
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      // A null view never reaches the component: the setter rejects null, and build() rejects a
      // view that was never set.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity, with no fragment in between. This is the
   * counterpart of ViewWithFragmentCBuilder.
   */
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds a view-model component under a retained component. Unlike the other builders it needs
   * two inputs, and both must be set before build().
   */
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Becomes ViewModelCImpl.savedStateHandle, the handle that every view model needing saved
     * state receives from this component.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn. If both are missing, the SavedStateHandle check
      // fails first.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Only the handle and the lifecycle are passed on. The new component reads its shared
      // dependencies from the root and keeps the retained component alongside it.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component that hangs directly from the root, with no retained or activity
   * component. Services therefore reach only the root singletons.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      // A new ServiceCImpl per build(). Because both services draw from the same root, their
      // DownloadUtil and other singletons are the same objects.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds the chain of ancestor components for a view inside a fragment. It defines no bindings or
   * injection methods of its own.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference set by a field initializer, which runs before the constructor body.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It takes its view-model factory from the activity and creates child
   * view components with the full ancestor chain.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Set before the constructor body runs, so viewWithFragmentComponentBuilder() can pass this
     * component as a parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's view models are built through a
      // ViewModelCBuilder over the same ActivityRetainedCImpl as the activity's own view models.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call. Every view component built from it shares this fragment and
      // its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity. Like ViewWithFragmentCImpl, it only
   * keeps its ancestors.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects MainActivity, supplies the set of Hilt view-model keys
   * together with a view-model builder, and starts fragment and view components.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Filled by a field initializer before the constructor body, so fragmentComponentBuilder() and
     * viewComponentBuilder() can pass this instance down as a parent.
     */
    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // The public override only forwards to the private injector, which sets MainActivity's
      // fields from root singletons.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on every call, from a freshly built key map and an unbuilt
      // ViewModelCBuilder. Whoever uses that builder must set both the SavedStateHandle and the
      // ViewModelLifecycle before calling build().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 34 only presizes the builder. Adding a 35th entry would still work, but the two maps
      // must grow together.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(34);
      // Each entry is keyed by a view model's lazyClassKeyName constant, and its value comes from
      // that view model's KeyModule.provide().
      builder.put(AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide());
      builder.put(AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlbumViewModel_HiltModules.KeyModule.provide());
      builder.put(ArtistAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistAlbumsViewModel_HiltModules.KeyModule.provide());
      builder.put(ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistItemsViewModel_HiltModules.KeyModule.provide());
      builder.put(ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistSongsViewModel_HiltModules.KeyModule.provide());
      builder.put(ArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistViewModel_HiltModules.KeyModule.provide());
      builder.put(AutoPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoPlaylistViewModel_HiltModules.KeyModule.provide());
      builder.put(BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackupRestoreViewModel_HiltModules.KeyModule.provide());
      builder.put(BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowseViewModel_HiltModules.KeyModule.provide());
      builder.put(CachePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CachePlaylistViewModel_HiltModules.KeyModule.provide());
      builder.put(ChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChartsViewModel_HiltModules.KeyModule.provide());
      builder.put(ConnectivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConnectivityViewModel_HiltModules.KeyModule.provide());
      builder.put(ExploreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExploreViewModel_HiltModules.KeyModule.provide());
      builder.put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide());
      builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide());
      builder.put(LibraryAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryAlbumsViewModel_HiltModules.KeyModule.provide());
      builder.put(LibraryArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryArtistsViewModel_HiltModules.KeyModule.provide());
      builder.put(LibraryMixViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryMixViewModel_HiltModules.KeyModule.provide());
      builder.put(LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryPlaylistsViewModel_HiltModules.KeyModule.provide());
      builder.put(LibrarySongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibrarySongsViewModel_HiltModules.KeyModule.provide());
      builder.put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide());
      builder.put(LocalPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalPlaylistViewModel_HiltModules.KeyModule.provide());
      builder.put(LocalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalSearchViewModel_HiltModules.KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide());
      builder.put(LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LyricsMenuViewModel_HiltModules.KeyModule.provide());
      builder.put(MoodAndGenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoodAndGenresViewModel_HiltModules.KeyModule.provide());
      builder.put(NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewReleaseViewModel_HiltModules.KeyModule.provide());
      builder.put(OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlinePlaylistViewModel_HiltModules.KeyModule.provide());
      builder.put(OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlineSearchSuggestionViewModel_HiltModules.KeyModule.provide());
      builder.put(OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlineSearchViewModel_HiltModules.KeyModule.provide());
      builder.put(StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StatsViewModel_HiltModules.KeyModule.provide());
      builder.put(TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopPlaylistViewModel_HiltModules.KeyModule.provide());
      builder.put(YouTubeBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, YouTubeBrowseViewModel_HiltModules.KeyModule.provide());
      // Guava's buildOrThrow throws IllegalArgumentException on a duplicate key. Listing a view
      // model twice therefore fails on the first call, not silently.
      ImmutableMap map = builder.buildOrThrow();
      // LazyClassKeyMap.of wraps the map built from the lazyClassKeyName keys so that it can be
      // returned as the Map<Class<?>, Boolean> that callers query.
      return LazyClassKeyMap.of(map);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Same construction as inside getHiltInternalFactoryFactory: a fresh builder over this
      // activity's root and retained component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder receives this activity, so fragments inherit its retained component
      // and, through it, its view-model path.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Gives views the same three ancestors as fragments, but no fragment parent.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's four fields from DoubleCheck providers, so the activity gets the very
     * same MusicDatabase, DownloadUtil, SyncUtils and DLNAManager that MusicService receives. The
     * casts are needed because the raw provider fields return Object.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectDatabase(instance, (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());
      MainActivity_MembersInjector.injectDownloadUtil(instance, (DownloadUtil) singletonCImpl.downloadUtilProvider.get());
      MainActivity_MembersInjector.injectSyncUtils(instance, (SyncUtils) singletonCImpl.syncUtilsProvider.get());
      MainActivity_MembersInjector.injectDlnaManager(instance, (DLNAManager) singletonCImpl.dLNAManagerProvider.get());
      return instance;
    }
  }

  /**
   * View-model component. It keeps one provider per view model and exposes them as a map keyed by
   * view-model class name, so that a single view model can be built on request.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The only per-component input that view models read. Every view model built by this component
     * with a handle gets this same object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Initialized before the constructor body, which makes it non-null by the time initialize()
     * hands it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw provider fields, one per view model, that stay null until the initialize methods run.
     * getHiltViewModelMap puts them into an ImmutableMap, which rejects null values.
     */
    dagger.internal.Provider accountSettingsViewModelProvider;

    dagger.internal.Provider accountViewModelProvider;

    dagger.internal.Provider albumViewModelProvider;

    dagger.internal.Provider artistAlbumsViewModelProvider;

    dagger.internal.Provider artistItemsViewModelProvider;

    dagger.internal.Provider artistSongsViewModelProvider;

    dagger.internal.Provider artistViewModelProvider;

    dagger.internal.Provider autoPlaylistViewModelProvider;

    dagger.internal.Provider backupRestoreViewModelProvider;

    dagger.internal.Provider browseViewModelProvider;

    dagger.internal.Provider cachePlaylistViewModelProvider;

    dagger.internal.Provider chartsViewModelProvider;

    dagger.internal.Provider connectivityViewModelProvider;

    dagger.internal.Provider exploreViewModelProvider;

    dagger.internal.Provider historyViewModelProvider;

    dagger.internal.Provider homeViewModelProvider;

    dagger.internal.Provider libraryAlbumsViewModelProvider;

    dagger.internal.Provider libraryArtistsViewModelProvider;

    dagger.internal.Provider libraryMixViewModelProvider;

    dagger.internal.Provider libraryPlaylistsViewModelProvider;

    dagger.internal.Provider librarySongsViewModelProvider;

    dagger.internal.Provider libraryViewModelProvider;

    dagger.internal.Provider localPlaylistViewModelProvider;

    dagger.internal.Provider localSearchViewModelProvider;

    dagger.internal.Provider loginViewModelProvider;

    dagger.internal.Provider lyricsMenuViewModelProvider;

    dagger.internal.Provider moodAndGenresViewModelProvider;

    dagger.internal.Provider newReleaseViewModelProvider;

    dagger.internal.Provider onlinePlaylistViewModelProvider;

    dagger.internal.Provider onlineSearchSuggestionViewModelProvider;

    dagger.internal.Provider onlineSearchViewModelProvider;

    dagger.internal.Provider statsViewModelProvider;

    dagger.internal.Provider topPlaylistViewModelProvider;

    dagger.internal.Provider youTubeBrowseViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Stored before the initialize calls. The providers read viewModelCImpl.savedStateHandle
      // only when get() runs, so this field must be set before any view model is requested.
      this.savedStateHandle = savedStateHandleParam;

      // Between them, the two calls assign all 34 provider fields, ids 0 to 24 and then 25 to 33.
      // Both must complete before getHiltViewModelMap is called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last argument is the case number in SwitchingProvider.get(). For example, id 0 builds
      // AccountSettingsViewModel, so this field and that case must stay in step.
      this.accountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.albumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.artistAlbumsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.artistItemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.artistSongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.artistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.autoPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.backupRestoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.browseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cachePlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.chartsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.connectivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.libraryAlbumsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.libraryArtistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.libraryMixViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.libraryPlaylistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.librarySongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.localPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.localSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Id 24 is LoginViewModel, the last one here. The numbering continues with 25 in
      // initialize2.
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues the numbering from 25. If an id here is off by one, the field hands out a view
      // model of the wrong type, and the unchecked (T) cast inside get() does not catch it.
      this.lyricsMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.moodAndGenresViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.newReleaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.onlinePlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.onlineSearchSuggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.onlineSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.statsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.topPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      // Id 33 is the highest case in the switch. Any higher id would reach the default branch and
      // throw AssertionError.
      this.youTubeBrowseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Always empty, meaning this component supplies no assisted-injection factory for any view
      // model.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(34);
      // Keyed by the BindsModule lazyClassKeyName, where getViewModelKeys uses the KeyModule one,
      // and the value is the provider field set by initialize.
      builder.put(AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountSettingsViewModelProvider);
      builder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountViewModelProvider);
      builder.put(AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, albumViewModelProvider);
      builder.put(ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, artistAlbumsViewModelProvider);
      builder.put(ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, artistItemsViewModelProvider);
      builder.put(ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, artistSongsViewModelProvider);
      builder.put(ArtistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, artistViewModelProvider);
      builder.put(AutoPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, autoPlaylistViewModelProvider);
      builder.put(BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, backupRestoreViewModelProvider);
      builder.put(BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, browseViewModelProvider);
      builder.put(CachePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cachePlaylistViewModelProvider);
      builder.put(ChartsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chartsViewModelProvider);
      builder.put(ConnectivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, connectivityViewModelProvider);
      builder.put(ExploreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, exploreViewModelProvider);
      builder.put(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, historyViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(LibraryAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryAlbumsViewModelProvider);
      builder.put(LibraryArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryArtistsViewModelProvider);
      builder.put(LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryMixViewModelProvider);
      builder.put(LibraryPlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryPlaylistsViewModelProvider);
      builder.put(LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, librarySongsViewModelProvider);
      builder.put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, libraryViewModelProvider);
      builder.put(LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, localPlaylistViewModelProvider);
      builder.put(LocalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, localSearchViewModelProvider);
      builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      builder.put(LyricsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, lyricsMenuViewModelProvider);
      builder.put(MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, moodAndGenresViewModelProvider);
      builder.put(NewReleaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newReleaseViewModelProvider);
      builder.put(OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onlinePlaylistViewModelProvider);
      builder.put(OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onlineSearchSuggestionViewModelProvider);
      builder.put(OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onlineSearchViewModelProvider);
      builder.put(StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, statsViewModelProvider);
      builder.put(TopPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, topPlaylistViewModelProvider);
      builder.put(YouTubeBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, youTubeBrowseViewModelProvider);
      // A duplicate key makes buildOrThrow throw. A provider field still null at this point would
      // already have failed inside put with a NullPointerException.
      ImmutableMap map = builder.buildOrThrow();
      return LazyClassKeyMap.of(map);
    }

    /**
     * These providers are assigned directly, without DoubleCheck.provider. Their get() calls a constructor
     * each time, so every get() yields a new view model instance.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      /**
       * The root is kept so that cases can read its DoubleCheck singletons and its application
       * context module.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Kept alongside the other references, although none of the cases below reads it.
       */
      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Gives each case access to the component's savedStateHandle.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the case in get(). Set once at construction, it decides which view model this
       * provider produces.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One switch stands in for 34 separate provider classes. Each case pulls singletons from
        // the root at the moment get() is called, so a view model built later still sees the same
        // shared objects.
        switch (id) {
          case 0: // AccountSettingsViewModel
          // Trace: accountSettingsViewModelProvider.get() has id 0, fetches the memoized SyncUtils
          // and AccountManager from the root, and returns a new AccountSettingsViewModel built
          // from them.
          return (T) new AccountSettingsViewModel((SyncUtils) singletonCImpl.syncUtilsProvider.get(), (AccountManager) singletonCImpl.accountManagerProvider.get());

          case 1: // AccountViewModel
          // No dependencies, so each call is just a constructor call.
          return (T) new AccountViewModel();

          case 2: // AlbumViewModel
          // Combines a root singleton with the per-component handle. Two AlbumViewModels built by
          // the same component would share both.
          return (T) new AlbumViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // ArtistAlbumsViewModel
          return (T) new ArtistAlbumsViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // ArtistItemsViewModel
          // Gets the application context from the root's module and not from an activity, so the
          // view model holds no reference to an activity.
          return (T) new ArtistItemsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 5: // ArtistSongsViewModel
          return (T) new ArtistSongsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // ArtistViewModel
          return (T) new ArtistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // AutoPlaylistViewModel
          // Takes four arguments, context, database, handle and SyncUtils. The order must match
          // the AutoPlaylistViewModel constructor.
          return (T) new AutoPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle, (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 8: // BackupRestoreViewModel
          return (T) new BackupRestoreViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 9: // BrowseViewModel
          return (T) new BrowseViewModel(viewModelCImpl.savedStateHandle);

          case 10: // CachePlaylistViewModel
          // Receives both SimpleCache instances, the player cache (id 6) first and the download
          // cache (id 5) second. Both have the same type, so swapping them would still compile but
          // would mix the two caches up.
          return (T) new CachePlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SimpleCache) singletonCImpl.providePlayerCacheProvider.get(), (SimpleCache) singletonCImpl.provideDownloadCacheProvider.get());

          case 11: // ChartsViewModel
          return (T) new ChartsViewModel();

          case 12: // ConnectivityViewModel
          // Receives the Application object through provideApplication instead of the Context that
          // the other cases use.
          return (T) new ConnectivityViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 13: // ExploreViewModel
          return (T) new ExploreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 14: // HistoryViewModel
          return (T) new HistoryViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 15: // HomeViewModel
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 16: // LibraryAlbumsViewModel
          return (T) new LibraryAlbumsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 17: // LibraryArtistsViewModel
          return (T) new LibraryArtistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 18: // LibraryMixViewModel
          return (T) new LibraryMixViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 19: // LibraryPlaylistsViewModel
          return (T) new LibraryPlaylistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 20: // LibrarySongsViewModel
          // The only view model given DownloadUtil, which is the same DoubleCheck instance
          // MusicService and MainActivity hold.
          return (T) new LibrarySongsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (DownloadUtil) singletonCImpl.downloadUtilProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get());

          case 21: // LibraryViewModel
          return (T) new LibraryViewModel();

          case 22: // LocalPlaylistViewModel
          return (T) new LocalPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 23: // LocalSearchViewModel
          return (T) new LocalSearchViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 24: // LoginViewModel
          return (T) new LoginViewModel((AccountManager) singletonCImpl.accountManagerProvider.get());

          case 25: // LyricsMenuViewModel
          // lyricsHelper() is not memoized, so each LyricsMenuViewModel gets its own LyricsHelper.
          // Every helper shares the root's single NetworkConnectivityObserver.
          return (T) new LyricsMenuViewModel(singletonCImpl.lyricsHelper(), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (NetworkConnectivityObserver) singletonCImpl.provideNetworkConnectivityObserverProvider.get());

          case 26: // MoodAndGenresViewModel
          return (T) new MoodAndGenresViewModel();

          case 27: // NewReleaseViewModel
          return (T) new NewReleaseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 28: // OnlinePlaylistViewModel
          // Argument order is handle then database, the reverse of most other cases, and it has to
          // match the OnlinePlaylistViewModel constructor.
          return (T) new OnlinePlaylistViewModel(viewModelCImpl.savedStateHandle, (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 29: // OnlineSearchSuggestionViewModel
          return (T) new OnlineSearchSuggestionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 30: // OnlineSearchViewModel
          return (T) new OnlineSearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 31: // StatsViewModel
          return (T) new StatsViewModel((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 32: // TopPlaylistViewModel
          return (T) new TopPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 33: // YouTubeBrowseViewModel
          return (T) new YouTubeBrowseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          // Reached only when an id outside 0 to 33 was given to the constructor. The bad id is
          // reported in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that sits under the root for a retained activity scope. It memoizes one
   * ActivityRetainedLifecycle and creates activity and view-model components on top of itself.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Assigned before the constructor body, so initialize() and activityComponentBuilder() can
     * pass this instance on.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Holds a DoubleCheck-wrapped provider, so getActivityRetainedLifecycle() returns one object
     * for the whole life of this component.
     */
    dagger.internal.Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result of SwitchingProvider id 0. Every later get() on this
      // component returns that same lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder. Every activity component built from it shares this
      // retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the raw provider returns Object. The value is the one memoized
      // in initialize().
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider for the retained component. Only id 0 is valid, and any other id
     * throws.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The factory method takes no arguments. DoubleCheck, not this case, makes the result a
          // per-component singleton.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is ever passed in, so this branch signals a wiring mistake.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component that holds only the root. Both MusicService and ExoDownloadService are
   * injected from here.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference assigned before the constructor body.
     */
    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMusicService(MusicService musicService) {
      injectMusicService2(musicService);
    }

    @Override
    public void injectExoDownloadService(ExoDownloadService exoDownloadService) {
      injectExoDownloadService2(exoDownloadService);
    }

    /**
     * Not memoized, so every call makes a new MediaLibrarySessionCallback. Context, database and
     * DownloadUtil come from the root, and the database and DownloadUtil are shared instances.
     */
    public MediaLibrarySessionCallback mediaLibrarySessionCallback() {
      return new MediaLibrarySessionCallback(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (DownloadUtil) singletonCImpl.downloadUtilProvider.get());
    }

    private ExoDownloadService injectExoDownloadService2(ExoDownloadService instance) {
      // ExoDownloadService receives the same DoubleCheck DownloadUtil as MusicService and
      // MainActivity, so downloads started from any of them go through one object.
      ExoDownloadService_MembersInjector.injectDownloadUtil(instance, (DownloadUtil) singletonCImpl.downloadUtilProvider.get());
      return instance;
    }

    /**
     * Sets seven fields. LyricsHelper and MediaLibrarySessionCallback are built fresh for this
     * service, and the other five are root singletons. The calls are independent of one another,
     * so their order does not matter.
     */
    private MusicService injectMusicService2(MusicService instance) {
      MusicService_MembersInjector.injectDatabase(instance, (MusicDatabase) singletonCImpl.provideDatabaseProvider.get());
      MusicService_MembersInjector.injectLyricsHelper(instance, singletonCImpl.lyricsHelper());
      MusicService_MembersInjector.injectSyncUtils(instance, (SyncUtils) singletonCImpl.syncUtilsProvider.get());
      // Calls mediaLibrarySessionCallback() once, so each injection gives the service its own
      // callback.
      MusicService_MembersInjector.injectMediaLibrarySessionCallback(instance, mediaLibrarySessionCallback());
      // The two caches share the type SimpleCache but come from different providers, id 6 for the
      // player cache and id 5 for the download cache. Swapping these lines would assign the wrong
      // cache to each field.
      MusicService_MembersInjector.injectPlayerCache(instance, (SimpleCache) singletonCImpl.providePlayerCacheProvider.get());
      MusicService_MembersInjector.injectDownloadCache(instance, (SimpleCache) singletonCImpl.provideDownloadCacheProvider.get());
      MusicService_MembersInjector.injectDlnaManager(instance, (DLNAManager) singletonCImpl.dLNAManagerProvider.get());
      return instance;
    }
  }

  /**
   * Root component. It owns every DoubleCheck singleton, injects App, and starts the retained and
   * service components. All other components read shared objects from its fields.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Kept for the component's lifetime. Every context or Application lookup in this file reads
     * from this module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Assigned before the constructor body, so initialize() can hand this component to each
     * SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is set once in initialize() to a DoubleCheck wrapper, so its
     * object is built on first get() and reused after that.
     */
    dagger.internal.Provider provideApplicationScopeProvider;

    dagger.internal.Provider provideNetworkConnectivityObserverProvider;

    /**
     * Despite the name, this holds the app's MusicDatabase, which is id 2.
     */
    dagger.internal.Provider provideDatabaseProvider;

    dagger.internal.Provider downloadUtilProvider;

    /**
     * Holds the media3 DatabaseProvider (id 4), which is a different object from the MusicDatabase
     * in provideDatabaseProvider. Both caches and DownloadUtil read it.
     */
    dagger.internal.Provider provideDatabaseProvider2;

    /**
     * Download cache, id 5. It has the same type as the player cache below, so only the field name
     * tells them apart.
     */
    dagger.internal.Provider provideDownloadCacheProvider;

    /**
     * Player cache, id 6. It is handed to DownloadUtil, MusicService and CachePlaylistViewModel.
     */
    dagger.internal.Provider providePlayerCacheProvider;

    dagger.internal.Provider syncUtilsProvider;

    dagger.internal.Provider dLNAManagerProvider;

    dagger.internal.Provider accountManagerProvider;

    dagger.internal.Provider provideAccountRepositoryProvider;

    dagger.internal.Provider provideAccountDaoProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Runs after the module is stored. No get() happens during initialize, so every provider
      // first reads the module later, when it is already set.
      initialize(applicationContextModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Wrapping each SwitchingProvider in DoubleCheck is what makes these bindings singletons.
      // Without it, every get() would open a new database or cache.
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
      this.provideNetworkConnectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectivityObserver>(singletonCImpl, 1));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MusicDatabase>(singletonCImpl, 2));
      // The DatabaseProvider (4) and both caches (5, 6) are assigned before DownloadUtil (3),
      // which needs all three. Because providers run lazily, what matters is that every field is
      // set before the first get().
      this.provideDatabaseProvider2 = DoubleCheck.provider(new SwitchingProvider<DatabaseProvider>(singletonCImpl, 4));
      this.provideDownloadCacheProvider = DoubleCheck.provider(new SwitchingProvider<SimpleCache>(singletonCImpl, 5));
      this.providePlayerCacheProvider = DoubleCheck.provider(new SwitchingProvider<SimpleCache>(singletonCImpl, 6));
      this.downloadUtilProvider = DoubleCheck.provider(new SwitchingProvider<DownloadUtil>(singletonCImpl, 3));
      this.syncUtilsProvider = DoubleCheck.provider(new SwitchingProvider<SyncUtils>(singletonCImpl, 7));
      this.dLNAManagerProvider = DoubleCheck.provider(new SwitchingProvider<DLNAManager>(singletonCImpl, 8));
      // Assigned in dependency order, dao (11), then repository (10), then manager (9), the
      // reverse of their id numbers.
      this.provideAccountDaoProvider = DoubleCheck.provider(new SwitchingProvider<AccountDao>(singletonCImpl, 11));
      this.provideAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccountRepository>(singletonCImpl, 10));
      this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<AccountManager>(singletonCImpl, 9));
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always returns an empty set, so no entry is contributed to this set.
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder on each call. Every retained component built from it shares this
      // root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their builder straight from the root, so they see no activity-scoped objects.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public LyricsHelper lyricsHelper() {
      return new LyricsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (NetworkConnectivityObserver) provideNetworkConnectivityObserverProvider.get());
    }

    /**
     * App receives only the application scope. The CoroutineScope cast matches the type argument given to
     * SwitchingProvider for id 0 in initialize.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectApplicationScope(instance, (CoroutineScope) provideApplicationScopeProvider.get());
      return instance;
    }

    /**
     * Root-level provider that uses one switch for all twelve root bindings. DoubleCheck wraps
     * every instance, so each case runs at most once per root.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      /**
       * Case number for the switch in get(), fixed at construction.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases fetch their own dependencies through the root's DoubleCheck fields, so a chain of
        // lookups builds each object only once, however many dependents ask for it.
        switch (id) {
          case 0: // application scope
          // No arguments are needed, and App receives the result through injectApp2.
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 1: // NetworkConnectivityObserver
          // Built from the application context only. lyricsHelper() and LyricsMenuViewModel then
          // read this one observer.
          return (T) NetworkModule_ProvideNetworkConnectivityObserverFactory.provideNetworkConnectivityObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // MusicDatabase
          // The single MusicDatabase, which is the most widely shared object here. SyncUtils,
          // AccountDao, DownloadUtil and most view models read it.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // DownloadUtil
          // Trace of the first call: it builds MusicDatabase (2), then DatabaseProvider (4), then
          // the download cache (5), which reuses 4, then the player cache (6), which also reuses
          // 4. Finally it constructs DownloadUtil. The download cache must come before the player
          // cache in this argument list.
          return (T) new DownloadUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (MusicDatabase) singletonCImpl.provideDatabaseProvider.get(), (DatabaseProvider) singletonCImpl.provideDatabaseProvider2.get(), (SimpleCache) singletonCImpl.provideDownloadCacheProvider.get(), (SimpleCache) singletonCImpl.providePlayerCacheProvider.get());

          case 4: // androidx.media3.database.DatabaseProvider
          return (T) AppModule_ProvideDatabaseProviderFactory.provideDatabaseProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // androidx.media3.datasource.cache.SimpleCache
          // Reads the shared DatabaseProvider. If the player cache (id 6) already created it, this
          // call only reuses it.
          return (T) AppModule_ProvideDownloadCacheFactory.provideDownloadCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (DatabaseProvider) singletonCImpl.provideDatabaseProvider2.get());

          case 6: // androidx.media3.datasource.cache.SimpleCache
          // Same inputs as case 5 but a different factory method, so the two SimpleCache objects
          // are distinct.
          return (T) AppModule_ProvidePlayerCacheFactory.providePlayerCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (DatabaseProvider) singletonCImpl.provideDatabaseProvider2.get());

          case 7: // SyncUtils
          // Depends only on the MusicDatabase. AccountManager, MusicService, MainActivity and
          // several view models share this single SyncUtils.
          return (T) new SyncUtils((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          case 8: // DLNAManager
          // Needs only the application context. MainActivity and MusicService share the resulting
          // manager.
          return (T) new DLNAManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // AccountManager
          // Trace of the first call: it builds AccountRepository (10), which needs AccountDao
          // (11), which needs MusicDatabase (2). SyncUtils (7) also needs MusicDatabase, so the
          // database is made once and shared.
          return (T) new AccountManager((AccountRepository) singletonCImpl.provideAccountRepositoryProvider.get(), (SyncUtils) singletonCImpl.syncUtilsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // AccountRepository
          // Receives the memoized AccountDao plus the context. The repository is then held only by
          // AccountManager.
          return (T) AppModule_ProvideAccountRepositoryFactory.provideAccountRepository((AccountDao) singletonCImpl.provideAccountDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // AccountDao
          // The dao comes from the shared MusicDatabase, so the database opened here is the same
          // one used everywhere else.
          return (T) AppModule_ProvideAccountDaoFactory.provideAccountDao((MusicDatabase) singletonCImpl.provideDatabaseProvider.get());

          // Only ids 0 to 11 are used in initialize(), so any other id means a wiring error,
          // reported together with the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
