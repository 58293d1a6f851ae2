/*
 * Describes tile shapes by width and height and links them into a shrinking chain through next.
 * The chain runs from SENARY (2 by 3) to QUADRUPLE (2 by 2), then at random to one of the two
 * 2-unit shapes, then to its rotated twin of the same size, then to SINGLE, and finally to null.
 * The only shared state is one static Random behind randomChoice.
 */
package tiles;

import java.util.Random;

public enum TileShape {
	SENARY {
		@Override
		public final int getWidth() {
			return 2;
		}

		@Override
		public final int getHeight() {
			return 3;
		}

		@Override
		public final TileShape next() {
			return QUADRUPLE;
		}
	},
	QUADRUPLE {
		@Override
		public final int getWidth() {
			return 2;
		}

		@Override
		public final int getHeight() {
			return 2;
		}

		@Override
		public final TileShape next() {
			// A coin flip picks the 1 by 2 or the 2 by 1 branch, so two walks down the chain can
			// differ.
			return randomChoice() ? DOUBLE_HORIZONTAL : DOUBLE_VERTICAL;
		}
	},
	DOUBLE_HORIZONTAL {
		@Override
		public final int getWidth() {
			return 1;
		}

		@Override
		public final int getHeight() {
			return 2;
		}

		@Override
		public final TileShape next() {
			// Each rotated twin keeps the same width and height as its source, so this step
			// changes the constant but not the size.
			return DOUBLE_HORIZONTAL_ROTATED;
		}
	},
	DOUBLE_VERTICAL {
		@Override
		public final int getWidth() {
			return 2;
		}

		@Override
		public final int getHeight() {
			return 1;
		}

		@Override
		public final TileShape next() {
			return DOUBLE_VERTICAL_ROTATED;
		}
	},
	DOUBLE_HORIZONTAL_ROTATED {
		@Override
		public final int getWidth() {
			return 1;
		}

		@Override
		public final int getHeight() {
			return 2;
		}

		@Override
		public final TileShape next() {
			return SINGLE;
		}
	},
	DOUBLE_VERTICAL_ROTATED {
		@Override
		public final int getWidth() {
			return 2;
		}

		@Override
		public final int getHeight() {
			return 1;
		}

		@Override
		public final TileShape next() {
			return SINGLE;
		}
	},
	SINGLE {
		@Override
		public final int getWidth() {
			return 1;
		}

		@Override
		public final int getHeight() {
			return 1;
		}

		@Override
		public final TileShape next() {
			// null ends the chain, so callers walking next must stop here.
			return null;
		}
	};

	//~ Static fields ................................................................................................. ~//

	static final Random random = new Random();

	//~ Utilities ..................................................................................................... ~//

	public static boolean randomChoice() {
		// One Random is shared by all constants and all calls.
		return random.nextBoolean();
	}

	//~ Shape specification ........................................................................................... ~//

	public abstract int getWidth();

	public abstract int getHeight();

	//~ Random tile shape switching ................................................................................... ~//

	/**
	 * @return the next smaller shape, or {@code null} for the smallest one
	 */
	public abstract TileShape next();
}
