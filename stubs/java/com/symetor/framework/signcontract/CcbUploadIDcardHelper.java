// Stand-in for CCB's identity-verification SDK (com.symetor; ID card + face check against the bank's servers): the result callback.
package com.symetor.framework.signcontract;

import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

public class CcbUploadIDcardHelper {
    public interface ISignContractResultListener {
        void openFinish(boolean success, SignContractSJPX03Model model);
    }
}
