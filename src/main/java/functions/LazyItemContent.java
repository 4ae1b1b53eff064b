package functions;
// The app's name for kotlin.jvm.functions.Function4.
public interface LazyItemContent extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {}
