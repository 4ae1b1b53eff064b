package function;

// The app's name for kotlin.jvm.functions.Function1.
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {}
