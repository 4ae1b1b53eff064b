package e7;

// The app's name for kotlin.jvm.functions.Function0.
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {}
