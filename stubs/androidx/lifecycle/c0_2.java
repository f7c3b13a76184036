// Stand-in for AndroidX MutableLiveData (as the code names it).
package androidx.lifecycle;

public class c0_2<T> extends LiveData<T> {
    /** setValue. */
    public void h(Object value) {
        setValue(value);
    }

    /** postValue. */
    public void j(Object value) {
        postValue(value);
    }
}
