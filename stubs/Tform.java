/*
 * Stand-in for the host CAD program's transform type, not the host's own: a 3x3 linear part m and
 * a translation t.
 */
public class Tform
{
	double[][] m = new double[3][3];
	double[] t = new double[3];

	public Tform()
	{
		identity();
	}

	public void identity()
	{
		for(int i = 0; i < 3; i++)
		{
			for(int j = 0; j < 3; j++) m[i][j] = i == j ? 1 : 0;
			t[i] = 0;
		}
	}

	public void shift(double dx, double dy, double dz)
	{
		t[0] += dx;
		t[1] += dy;
		t[2] += dz;
	}

	/** Maps a direction through the linear part, or its inverse; in and out may be one array. */
	public void tform_Vector(double[] in, double[] out, boolean inverse)
	{
		double[][] a = inverse ? inverse() : m;
		double[] r = new double[3];
		for(int i = 0; i < 3; i++) r[i] = a[i][0] * in[0] + a[i][1] * in[1] + a[i][2] * in[2];
		System.arraycopy(r, 0, out, 0, 3);
	}

	/** Maps a point: the linear part, then the translation. */
	double[] point(double[] p)
	{
		double[] r = new double[3];
		tform_Vector(p, r, false);
		for(int i = 0; i < 3; i++) r[i] += t[i];
		return r;
	}

	double[][] inverse()
	{
		double[][] c = new double[3][3];
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 3; j++)
				c[j][i] = m[(i + 1) % 3][(j + 1) % 3] * m[(i + 2) % 3][(j + 2) % 3]
				        - m[(i + 1) % 3][(j + 2) % 3] * m[(i + 2) % 3][(j + 1) % 3];
		double det = m[0][0] * c[0][0] + m[0][1] * c[1][0] + m[0][2] * c[2][0];
		for(double[] row : c) for(int j = 0; j < 3; j++) row[j] /= det;
		return c;
	}
}
