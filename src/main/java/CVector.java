/**
 * A 3D vector whose components live in the array that GetSourse returns, so the host can write
 * bounds straight into it and map it in place.
 */
class CVector
{
	double[] v = new double[3];

	CVector()
	{
	}

	CVector(CVector c)
	{
		v = c.v.clone();
	}

	double[] GetSourse()
	{
		return v;
	}

	double Value(int i)
	{
		return v[i];
	}

	void ReInit(int i, double value)
	{
		v[i] = value;
	}

	void Add(CVector c)
	{
		for(int i = 0; i < 3; i++) v[i] += c.v[i];
	}

	void Subtract(CVector c)
	{
		for(int i = 0; i < 3; i++) v[i] -= c.v[i];
	}

	void Mult(double k)
	{
		for(int i = 0; i < 3; i++) v[i] *= k;
	}

	void Normalize()
	{
		Mult(1.0 / Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]));
	}

	/**
	 * Repairs the vector: a component that is not a finite number, as after normalizing a zero
	 * vector, becomes 0.
	 */
	void Reper()
	{
		for(int i = 0; i < 3; i++) if(!Double.isFinite(v[i])) v[i] = 0;
	}
}
