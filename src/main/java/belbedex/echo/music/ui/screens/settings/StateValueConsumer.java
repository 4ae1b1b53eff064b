/*
 * Passes a single incoming value to one of ten setters that also receive a captured mutable state,
 * chosen by kind. The incoming value is cast to the type that setter takes: a CryptoType, a String
 * or a Boolean.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

public final class StateValueConsumer implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * 0 takes a CryptoType. 3, 5 and 7 take a Boolean. 1, 2, 4, 6, 8 and every other value take a
     * String.
     */
    public final int kind;
    public final MutableState state;

    public StateValueConsumer(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.cryptoTypeLambda(this.state, (CryptoType) p1);
            case 1:
                return AiSettingsKt.stringStateLambda1(this.state, (String) p1);
            case 2:
                return AiSettingsKt.stringStateLambda2(this.state, (String) p1);
            case 3:
                // Boolean kinds unbox, so a null value throws NullPointerException here, while
                // String kinds pass null through to the setter.
                boolean booleanValue = ((Boolean) p1).booleanValue();
                return AiSettingsKt.booleanStateLambda(this.state, booleanValue);
            case 4:
                return AiSettingsKt.stringStateLambda3(this.state, (String) p1);
            case 5:
                boolean booleanValue2 = ((Boolean) p1).booleanValue();
                return BackupAndRestoreKt.booleanStateLambda(this.state, booleanValue2);
            case 6:
                return ContentSettingsKt.stringStateLambda1(this.state, (String) p1);
            case 7:
                boolean booleanValue3 = ((Boolean) p1).booleanValue();
                return ContentSettingsKt.booleanStateLambda(this.state, booleanValue3);
            case 8:
                return ContentSettingsKt.stringStateLambda2(this.state, (String) p1);
            default:
                return ContentSettingsKt.stringStateLambda3(this.state, (String) p1);
        }
    }
}
