package unnamed;

/**
 * Example: 10 M_S × 3.6 = 36 km/h; KM_H is the identity.
 */
public enum SpeedUnit
{
	CM_S(0.036),
	M_S(3.6),
	KM_H(1.0),
	FT_S(1.09728),
	MI_H(1.609344),
	KNOTS(1.852),
	MACH(1225.04);
	
	// Multiplier converting a value in this unit to km/h
	public final double factor;
	SpeedUnit(double f)
	{
		factor = f;
	}
}
