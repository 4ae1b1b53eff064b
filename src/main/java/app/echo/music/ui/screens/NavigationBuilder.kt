package app.echo.music.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

// How a screen comes in and goes: opening one slides it in from the side as it fades in, going
// back slides it out.

fun enterTransition(scope: AnimatedContentTransitionScope<*>): Any =
    fadeIn(tween(250)) + slideInHorizontally { ScreenMapper(6)(it) as Int }

fun exitTransition(scope: AnimatedContentTransitionScope<*>): Any = fadeOut(tween(200))

fun popEnterTransition(scope: AnimatedContentTransitionScope<*>): Any = fadeIn(tween(250))

fun popExitTransition(scope: AnimatedContentTransitionScope<*>): Any =
    fadeOut(tween(200)) + slideOutHorizontally { ScreenMapper(7)(it) as Int }

fun slideInOffset(fullWidth: Int): Any = fullWidth / 8

fun slideOutOffset(fullWidth: Int): Any = fullWidth / 8
