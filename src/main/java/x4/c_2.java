package x4;

// The app's name for dagger.internal.Provider (Dagger's factories and switching providers implement it).
public interface c_2 extends dagger.internal.Provider<Object> {}
