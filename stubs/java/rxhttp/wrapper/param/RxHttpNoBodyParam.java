package rxhttp.wrapper.param;

/**
 * Stand-in for RxHttp's request without a body (not served): what RxHttp.get gives.
 */
public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }
}
