package function;

// The app's name for kotlin.jvm.functions.Function3.
public interface ThreeArgFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {}
