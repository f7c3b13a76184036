package billing;

import billingsupport.SkuState;

import kotlin.jvm.functions.Function1;

/** Maps the remove_ads purchase state to "ads removed": true once it is purchased. */
public final class AdChoiceType implements Function1<Object, Object> {
    @Override
    public Object invoke(Object state) {
        return state == SkuState.SKU_STATE_PURCHASED || state == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED;
    }
}
