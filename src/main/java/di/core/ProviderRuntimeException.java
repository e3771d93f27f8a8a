package di.core;

public class ProviderRuntimeException extends RuntimeException {
    public ProviderRuntimeException(String str) {
        super(str);
    }

    public ProviderRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
