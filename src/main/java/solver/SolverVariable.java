/*
 * Holds one solver variable: its index, a nine-slot coefficient vector that goal rows read and
 * write, and the rows that refer to it. Rows register through addRow. setConstant and updateRows
 * pass a change to each registered row, then forget them all.
 */
package solver;

import androidx.constraintlayout.solver.LinearSystem;

import java.util.Arrays;

public class SolverVariable {
  public static int idCounter = 1;
  public int index = -1;
  public float value;

  public int definitionId = -1;

  public boolean inTableau;
  public int kind = 0;
  public float[] tempRow;
  public float[] values;
  public ArrayRow[] rows = new ArrayRow[16];
  public int rowCount = 0;

  public int usageCount = 0;
  public boolean isConstant = false;

  public int solverId;

  public SolverVariable(int solverId) {
    tempRow = new float[9];
    values = new float[9];
    this.solverId = solverId;
  }

  /**
   * A row already registered is ignored; the array starts at 16 slots and doubles when full.
   */
  public final void addRow(ArrayRow row) {
    for (int i = 0; i < rowCount; i++) {
      if (rows[i] == row) {
        return;
      }
    }

    if (rowCount >= rows.length) {
      rows = Arrays.copyOf(rows, rows.length * 2);
    }
    rows[rowCount++] = row;
  }

  /**
   * The remaining rows keep their order; a row that is not registered is ignored.
   */
  public final void removeRow(ArrayRow removeRow) {
    for (int i = 0; i < rowCount; i++) {
      if (rows[i] == removeRow) {
        for (int j = i; j < rowCount - 1; j++) {
          rows[j] = rows[j + 1];
        }
        rowCount--;
        return;
      }
    }
  }

  public void reset() {
    solverId = 5;
    kind = 0;
    index = -1;
    definitionId = -1;
    value = 0;
    isConstant = false;
    for (int i = 0; i < rowCount; i++) {
      rows[i] = null;
    }
    rowCount = 0;
    usageCount = 0;
    inTableau = false;
    Arrays.fill(values, 0);
  }

  public void setConstant(LinearSystem system, float value) {
    this.value = value;
    isConstant = true;
    int count = rowCount;
    definitionId = -1;
    for (int i = 0; i < count; i++) {
      rows[i].updateConstantRow(system, this, false);
    }
    rowCount = 0;
  }

  public final void updateRows(LinearSystem system, ArrayRow row) {
    // count is read before the loop, so any rows registered during these calls are not visited,
    // and resetting rowCount afterwards drops them as well; setConstant works the same way.
    int count = rowCount;
    for (int i = 0; i < count; i++) {
      rows[i].updateFromRow(system, row, false);
    }
    rowCount = 0;
  }

  @Override
  public String toString() {
    return "" + index;
  }
}
