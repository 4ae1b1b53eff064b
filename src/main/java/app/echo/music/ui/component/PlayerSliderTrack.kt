package app.echo.music.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The player's slim slider track: a thin bar, filled in the active colour up to the value.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSliderTrack(
    sliderState: SliderState,
    modifier: Modifier = Modifier,
    colors: SliderColors = SliderDefaults.colors(),
    trackHeight: Dp = 4.dp,
) {
    val range = sliderState.valueRange
    val fraction = if (range.endInclusive > range.start) ((sliderState.value - range.start) / (range.endInclusive - range.start)).coerceIn(0f, 1f) else 0f
    Box(modifier.fillMaxWidth().height(trackHeight).clip(CircleShape).background(colors.inactiveTrackColor)) {
        Box(Modifier.fillMaxWidth(fraction).fillMaxHeight().background(colors.activeTrackColor))
    }
}
