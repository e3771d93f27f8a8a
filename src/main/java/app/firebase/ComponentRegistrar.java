/*
 * Creates an AlternateResultSubscriber and a ResultSubscriber from the two providers during
 * construction. Neither object nor firebaseApp is kept, so any lasting effect must come from those
 * subscriber constructors.
 */
package app.firebase;

import app.alternate.AlternateResultSource;
import app.inject.DependencyProvider;
import app.result.ResultSource;
import app.subscription.AlternateResultSubscriber;
import app.subscription.ResultSubscriber;
import com.google.firebase.a_2;

public class ComponentRegistrar {

    public ComponentRegistrar(a_2 firebaseApp,
                              DependencyProvider<AlternateResultSource> alternateProvider,
                              DependencyProvider<ResultSource> resultProvider) {

        new AlternateResultSubscriber(alternateProvider);

        new ResultSubscriber(resultProvider);
    }
}
