/*
 * Builds one value on demand, chosen by the integer kind fixed at construction. The values include
 * an HTTP service or client, a value holder, Compose tooling and text-selection defaults from
 * library factory calls, a random UUID string or integer, and fixed constants. Some kinds stand
 * for a CompositionLocal that is not present and throw instead of returning. Kinds 0, 1, 23, 27
 * and 28 build a new value on every call, and no state is kept between calls apart from Kind.
 */
package app.di;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock;
import androidx.room.n_2;

import functions.NoArgFunction;

import holder.ValueHolder;

import java.util.UUID;

import locals.OwnerLocal;
import locals.RegistryOwnerLocal;

import network.HttpService;

import okhttp3.OkHttpClient;

import random.source.BitSource;

import result.EmptyResult;

public final class DependencyFactory implements NoArgFunction {
    /**
     * Read only by invoke. Values 0 to 28 each have their own branch, and every other value throws
     * the LifecycleOwner error.
     */
    public final int Kind;

    public DependencyFactory(int kind) {
        Kind = kind;
    }

    /**
     * The config is ignored and kind 18 is always chosen, so invoke returns EmptyResult.INSTANCE.
     */
    public DependencyFactory(n_2 config) {
        this(18);
    }

    @Override
    public final Object invoke() {
        switch (Kind) {
            case 0: {
                // Each call builds a new OkHttpClient and wraps it in a new HttpService.
                return new HttpService(new OkHttpClient());
            }

            case 1: {
                return new ValueHolder();
            }

            case 2: {
                return TransitionKt.d();
            }

            case 3: {
                return ReceiveContentConfigurationKt.a();
            }

            case 4: {
                return ContextMenuArea_androidKt.a();
            }

            case 5: {
                return TextContextMenuProviderKt.a();
            }

            case 6: {
                return TextContextMenuProviderKt.b();
            }

            case 7: {
                return PlatformSelectionBehaviors_androidKt.b();
            }

            case 8: {
                return SelectionContainerKt.b();
            }

            case 9: {
                return SelectionRegistrarKt.a();
            }

            case 10: {
                return TextSelectionColorsKt.a();
            }

            case 11: {
                return PullToRefreshKt.b();
            }

            case 12: {
                return CompositionErrorContextKt.a();
            }

            case 13: {
                return InspectionTablesKt.a();
            }

            case 14: {
                return SpanStyleKt.a();
            }

            case 15: {
                return ComposeViewAdapter.b();
            }

            case 16: {
                return ComposeViewAdapter.c();
            }

            case 17: {
                return ComposeViewAdapter.e();
            }

            case 18: {
                // This is the kind selected by the n_2 constructor.
                return EmptyResult.INSTANCE;
            }

            case 19: {
                return Boolean.TRUE;
            }

            case 20: {
                return PreviewAnimationClock.a();
            }

            case 21: {
                return PreviewAnimationClock.e();
            }

            case 22: {
                // Kind 22 never yields a value; every invoke with it throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }

            case 23: {
                // A new random UUID string is produced on each call.
                String g = UUID.randomUUID().toString();
                return g;
            }

            case 24: {
                ProvidableCompositionLocal local = OwnerLocal.current;
                // Kind 24 always returns null, whatever the local holds.
                return null;
            }

            case 25: {
                ProvidableCompositionLocal local = RegistryOwnerLocal.current;
                // Kind 25 likewise always returns null.
                return null;
            }

            case 26: {
                return InfiniteTransitionClock.a();
            }

            case 27: {
                // Unlike kind 0, this returns a plain client made through the builder, with no
                // HttpService around it.
                return new OkHttpClient.Builder().build();
            }

            case 28: {
                // random value from 65536 up to Integer.MAX_VALUE
                return Integer.valueOf(BitSource.DEFAULT_SOURCE.nextIntBound(2147418112) + 65536);
            }

            default: {
                // Kinds below 0 or above 28 arrive here. An unknown kind is therefore accepted
                // when the object is built and only fails when invoke is called.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
        }
    }
}
