/*
 * Adapts a four-argument call, in the shape AnimatedContent uses for its content, to
 * QueueKt.queueAnimatedContent. It passes the start time and the long state captured at
 * construction ahead of the scope, target state, composer and flag it receives.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;

public final class AnimatedContentLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>{
    public final long startTime;
    
    public final MutableLongState timeState;
    public AnimatedContentLambda(MutableLongState timeState,long startTime){
        this.startTime=startTime;
        this.timeState=timeState;
    }
    @Override
    public final Object invoke(Object first,Object second,Object third,Object fourth){
        AnimatedContentScope animatedContentScope=(AnimatedContentScope)first;
        // A null second argument throws NullPointerException on unboxing, and a non-Boolean one
        // throws ClassCastException.
        boolean targetState=((Boolean)second).booleanValue();
        Composer composer=(Composer)third;
        int changed=((Integer)fourth).intValue();
        return QueueKt.queueAnimatedContent(startTime,timeState,animatedContentScope,targetState,composer,changed);
    }
}
