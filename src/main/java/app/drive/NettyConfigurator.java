package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An empty configuration of the Netty engine for the Ktor server application.
 */
public final class NettyConfigurator extends Lambda implements Function1 {
    public static final NettyConfigurator INSTANCE = new NettyConfigurator();

    public NettyConfigurator() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
