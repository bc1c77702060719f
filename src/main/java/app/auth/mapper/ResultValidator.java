package app.auth.mapper;

import H5.d_2;
import app.result.m_2;
import com.dalvoza.toyotasmartgo.data.dto.ApiResult;
import w2.i_2;

/**
 * There are two shared instances, mode 0 and mode 1. Every mode calls i_2.k on the result and
 * returns m_2.a.
 */
public final class ResultValidator implements d_2 {
    public static final ResultValidator itemCheckInstance = new ResultValidator(0);
    public static final ResultValidator itemCheckInstanceAlt = new ResultValidator(1);
    public final int mode;

    public ResultValidator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        m_2 unit = m_2.a;
        int mode = this.mode;
        // Both outer branches and their inner switches run the same statements. Any mode value,
        // including ones beyond 1, gives the same result.
        switch (mode) {
            case 0: {
                ApiResult apiResult = (ApiResult) obj;
                switch (mode) {
                    case 0:
                        i_2.k("it", apiResult);
                        break;
                    default:
                        i_2.k("it", apiResult);
                        break;
                }
                return unit;
            }
            default: {
                ApiResult apiResult = (ApiResult) obj;
                switch (mode) {
                    case 0:
                        i_2.k("it", apiResult);
                        break;
                    default:
                        i_2.k("it", apiResult);
                        break;
                }
                return unit;
            }
        }
    }
}
