// Stand-in for AdMob's AdRequest.Builder.
package ads;

import requests.RequestBuilderBase;

public final class RequestBuilder extends RequestBuilderBase {
}
