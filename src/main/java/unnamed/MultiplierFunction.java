/*
 * Adapts a two-argument call to hm0.d: the first argument is cast to qg1, the second is read as a
 * float, and the stored stops go along with true for kind 0 and false otherwise.
 */
package unnamed;

public final class MultiplierFunction extends bs0 implements yh0
{
    public final int kind;
    public final sl0[] stops;

    public MultiplierFunction(final sl0[] stops, final int kind) {
        super(2);
        this.kind = kind;
        this.stops = stops;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                return hm0.d((qg1)o, true, this.stops, ((Number)o2).floatValue());
            }
            default: {
                return hm0.d((qg1)o, false, this.stops, ((Number)o2).floatValue());
            }
        }
    }
}
