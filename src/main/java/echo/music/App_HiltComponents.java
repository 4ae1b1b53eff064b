/*
 * Declares the app's Hilt component tree for Dagger to implement. SingletonC is the root
 * @Component, and every other component is a subcomponent registered by a small builder module
 * that its parent installs; that module names the child under subcomponents and binds the child's
 * Builder to Hilt's matching builder interface. The chain runs SingletonC to ActivityRetainedC and
 * ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and
 * FragmentC to ViewWithFragmentC. Except for ViewModelC, each parent also implements the entry
 * point through which Hilt's component managers fetch that child's builder, so moving a child
 * means moving both.
 */
package echo.music;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import belbedex.echo.music.di.AppModule;
import belbedex.echo.music.di.LyricsHelperEntryPoint;
import belbedex.echo.music.di.NetworkModule;
import belbedex.echo.music.playback.ExoDownloadService_GeneratedInjector;
import belbedex.echo.music.playback.MusicService_GeneratedInjector;
import belbedex.echo.music.viewmodels.AccountSettingsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AccountViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AlbumViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistItemsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistSongsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ArtistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.BackupRestoreViewModel_HiltModules;
import belbedex.echo.music.viewmodels.BrowseViewModel_HiltModules;
import belbedex.echo.music.viewmodels.CachePlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ChartsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ConnectivityViewModel_HiltModules;
import belbedex.echo.music.viewmodels.ExploreViewModel_HiltModules;
import belbedex.echo.music.viewmodels.HistoryViewModel_HiltModules;
import belbedex.echo.music.viewmodels.HomeViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryArtistsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryMixViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibrarySongsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LibraryViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LocalPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LocalSearchViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LoginViewModel_HiltModules;
import belbedex.echo.music.viewmodels.LyricsMenuViewModel_HiltModules;
import belbedex.echo.music.viewmodels.MoodAndGenresViewModel_HiltModules;
import belbedex.echo.music.viewmodels.NewReleaseViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules;
import belbedex.echo.music.viewmodels.OnlineSearchViewModel_HiltModules;
import belbedex.echo.music.viewmodels.StatsViewModel_HiltModules;
import belbedex.echo.music.viewmodels.TopPlaylistViewModel_HiltModules;
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules; the private constructor blocks
 * instances.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Leaf component for views attached through a fragment, created from FragmentC via
   * ViewWithFragmentCBuilderModule; it installs no modules of its own, so beyond what its builder
   * supplies it sees the bindings of FragmentC and its ancestors.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, child of ActivityC. It installs ViewWithFragmentCBuilderModule to
   * own ViewWithFragmentC and implements ViewWithFragmentComponentBuilderEntryPoint so the view
   * component manager can obtain that builder, while DefaultViewModelFactories.FragmentEntryPoint
   * lets DefaultViewModelFactories get the fragment's ViewModel factory from this graph.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component created from ActivityC via ViewCBuilderModule; unlike ViewWithFragmentC
   * it hangs directly off the activity, not a fragment, and installs no modules.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component, created through ViewModelCBuilderModule in ActivityRetainedC. Each
   * BindsModule binds one ViewModel for HiltViewModelFactory, which reaches them through
   * ViewModelFactoriesEntryPoint alongside Hilt's own ViewModelModule. Each ViewModel listed here
   * also needs its KeyModule in ActivityRetainedC, which tells the factory the ViewModel is
   * Hilt-managed; the two lists name the same ViewModels, and adding one to only a single list
   * leaves the factory unable to create it through Hilt.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AlbumViewModel_HiltModules.BindsModule.class,
          ArtistAlbumsViewModel_HiltModules.BindsModule.class,
          ArtistItemsViewModel_HiltModules.BindsModule.class,
          ArtistSongsViewModel_HiltModules.BindsModule.class,
          ArtistViewModel_HiltModules.BindsModule.class,
          AutoPlaylistViewModel_HiltModules.BindsModule.class,
          BackupRestoreViewModel_HiltModules.BindsModule.class,
          BrowseViewModel_HiltModules.BindsModule.class,
          CachePlaylistViewModel_HiltModules.BindsModule.class,
          ChartsViewModel_HiltModules.BindsModule.class,
          ConnectivityViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LibraryAlbumsViewModel_HiltModules.BindsModule.class,
          LibraryArtistsViewModel_HiltModules.BindsModule.class,
          LibraryMixViewModel_HiltModules.BindsModule.class,
          LibraryPlaylistsViewModel_HiltModules.BindsModule.class,
          LibrarySongsViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LocalPlaylistViewModel_HiltModules.BindsModule.class,
          LocalSearchViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          LyricsMenuViewModel_HiltModules.BindsModule.class,
          MoodAndGenresViewModel_HiltModules.BindsModule.class,
          NewReleaseViewModel_HiltModules.BindsModule.class,
          OnlinePlaylistViewModel_HiltModules.BindsModule.class,
          OnlineSearchSuggestionViewModel_HiltModules.BindsModule.class,
          OnlineSearchViewModel_HiltModules.BindsModule.class,
          StatsViewModel_HiltModules.BindsModule.class,
          TopPlaylistViewModel_HiltModules.BindsModule.class,
          YouTubeBrowseViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, child of ActivityRetainedC. It installs the builder modules for
   * FragmentC and ViewC and implements both matching entry points, supplies the activity's default
   * ViewModel factories through DefaultViewModelFactories.ActivityEntryPoint, and implements
   * MainActivity_GeneratedInjector, so this component performs MainActivity's field injection.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent, MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AlbumViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ArtistAlbumsViewModel_HiltModules.KeyModule.class,
          ArtistItemsViewModel_HiltModules.KeyModule.class,
          ArtistSongsViewModel_HiltModules.KeyModule.class,
          ArtistViewModel_HiltModules.KeyModule.class,
          AutoPlaylistViewModel_HiltModules.KeyModule.class,
          BackupRestoreViewModel_HiltModules.KeyModule.class,
          BrowseViewModel_HiltModules.KeyModule.class,
          CachePlaylistViewModel_HiltModules.KeyModule.class,
          ChartsViewModel_HiltModules.KeyModule.class,
          ConnectivityViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LibraryAlbumsViewModel_HiltModules.KeyModule.class,
          LibraryArtistsViewModel_HiltModules.KeyModule.class,
          LibraryMixViewModel_HiltModules.KeyModule.class,
          LibraryPlaylistsViewModel_HiltModules.KeyModule.class,
          LibrarySongsViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LocalPlaylistViewModel_HiltModules.KeyModule.class,
          LocalSearchViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          LyricsMenuViewModel_HiltModules.KeyModule.class,
          MoodAndGenresViewModel_HiltModules.KeyModule.class,
          NewReleaseViewModel_HiltModules.KeyModule.class,
          OnlinePlaylistViewModel_HiltModules.KeyModule.class,
          OnlineSearchSuggestionViewModel_HiltModules.KeyModule.class,
          OnlineSearchViewModel_HiltModules.KeyModule.class,
          StatsViewModel_HiltModules.KeyModule.class,
          TopPlaylistViewModel_HiltModules.KeyModule.class,
          YouTubeBrowseViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component, child of SingletonC via ServiceCBuilderModule; it implements the injectors
   * of ExoDownloadService and MusicService, so both services have their fields injected from here,
   * and it installs no modules of its own.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent,
      ExoDownloadService_GeneratedInjector, MusicService_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, App_GeneratedInjector, LyricsHelperEntryPoint {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC its child and exposing the builder as
   * FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule, so ViewC and FragmentC are siblings
   * under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, whose ActivityComponentBuilderEntryPoint is how the activity
   * component manager reaches this builder.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC and paired with the ActivityRetainedComponentBuilderEntryPoint that
   * SingletonC implements.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC; the ServiceComponentBuilderEntryPoint on SingletonC exposes this
   * builder to the service component manager.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
