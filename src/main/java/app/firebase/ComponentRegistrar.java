package app.firebase;

import app.alternate.AlternateResultSource;
import app.inject.DependencyProvider;
import app.result.ResultSource;
import app.subscription.AlternateResultSubscriber;
import app.subscription.ResultSubscriber;
import com.google.firebase.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one subscriber per provider, keeping alternate results and primary results on separate
 * paths. firebaseApp is not used by the constructor.
 */
public class ComponentRegistrar {

    public ComponentRegistrar(a_2 firebaseApp,
                              DependencyProvider<AlternateResultSource> alternateProvider,
                              DependencyProvider<ResultSource> resultProvider) {

        Map<Object, Object> componentList = new HashMap<>();

        AlternateResultSubscriber alternateResultSubscriber = new AlternateResultSubscriber(alternateProvider);

        ResultSubscriber resultSubscriber = new ResultSubscriber(resultProvider);
    }
}
