/*
 * Keeps a goal row for the constraint solver as a list of variables kept in ascending index order.
 * Each variable's nine-slot coefficient vector lives in that SolverVariable's values array, not in
 * this row. Variables come in through addSingleVariable, addVariable or updateFromRow.
 * updateFromRow substitutes a defining row into the goal and drops entries whose vector cancels to
 * zero. findEnteringVariable then scans the list and compares vectors from slot 8 down to slot 0.
 * The shared cursor field is repointed at whichever variable is being examined, so only one method
 * at a time can use it.
 */
package solver;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.LinearSystem;

import java.util.Arrays;
import java.util.Comparator;

public class LinearSolver extends ArrayRow {
  /**
   * Live entries are variables[0..size); the capacity doubles when an add would overflow it.
   */
  public SolverVariable[] variables = new SolverVariable[128];
  /**
   * Scratch array that addVariable fills and sorts before copying the result back into variables.
   */
  public SolverVariable[] sortedVariables = new SolverVariable[128];
  public int size = 0;
  public Cursor2 cursor = new Cursor2(this);

  /**
   * Returns null when the list is empty, every variable is filtered, or none qualifies. The first
   * pick must be negative at its highest non-zero slot: values[5] = 0 with values[2] = -0.5
   * qualifies, but values[5] = 1 with values[2] = -3 does not. A later variable replaces the pick
   * only if it is strictly smaller at the first slot where the two differ, so a tie keeps the
   * earlier one.
   */
  @Override
  public SolverVariable findEnteringVariable(
    LinearSystem system, boolean[] filteredVariables
  ) {
    int candidate = -1;
    for (int i = 0; i < size; i++) {
      SolverVariable current = variables[i];

      // filteredVariables is indexed by variable index, so it must be longer than the largest
      // index present.
      if (filteredVariables[current.index]) {
        continue;
      }

      Cursor2 cursor = this.cursor;
      cursor.variable = current;
      boolean selected = false;
      boolean smaller = false;

      if (candidate != -1) {
        SolverVariable firstVariable = variables[candidate];

        // the first differing value, from the highest kind down, decides which one is smaller
        int k = 8;
        while (true) {
          if (k >= 0) {
            final float firstSolverVariableValue = firstVariable.values[k];
            final float value = cursor.variable.values[k];
            if (value == firstSolverVariableValue) {
              k--;
              continue;
            }
            if (value < firstSolverVariableValue) {
              smaller = true;
            }
          } else {
            // All nine slots are equal, so the variable is not smaller and the current pick stays.
            smaller = false;
          }
          break;
        }

        selected = smaller;
      } else {
        // the highest non-zero value has to be negative
        int j = 8;
        while (true) {
          if (j < 0) {
            // All nine slots are zero, so the variable is not selected.
            selected = smaller;
            break;
          }

          final float value = cursor.variable.values[j];
          if (value > 0.0f) {
            break;
          }
          if (value < 0.0f) {
            selected = true;
            break;
          }
          j--;
        }
      }

      if (selected) {
        candidate = i;
      }
    }

    if (candidate == -1) {
      return null;
    }

    return variables[candidate];
  }

  /**
   * Resets the vector to a unit entry in the variable's own kind slot; for example, kind 2 gives 1
   * at values[2] and 0 elsewhere, so kind must lie in 0..8.
   */
  @Override
  public void addSingleVariable(SolverVariable variable) {
    cursor.variable = variable;
    Arrays.fill(variable.values, 0.0f);
    variable.values[variable.kind] = 1.0f;
    addVariable(variable);
  }

  @Override
  public void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromDefinition) {
    SolverVariable target = row.variable;
    if (target == null) {
      return;
    }
    RowVariables variables = row.variables;
    int currentSize = variables.size();
    for (int i = 0; i < currentSize; i++) {
      SolverVariable solverVariable = variables.getVariable(i);

      float amount = variables.getAmount(i);
      Cursor2 cursor = this.cursor;
      cursor.variable = solverVariable;
      // Sums below 0.0001 in magnitude snap to zero; for example, 0.5 plus -0.50005 becomes 0. A
      // variable whose nine slots all end at zero leaves the goal.
      if (solverVariable.inTableau) {
        boolean zeroedOut = true;
        for (int j = 0; j < 9; j++) {
          float[] values = cursor.variable.values;
          values[j] += target.values[j] * amount;
          if (Math.abs(values[j]) < 0.0001f) {
            cursor.variable.values[j] = 0.0f;
          } else {
            zeroedOut = false;
          }
        }
        if (zeroedOut) {
          removeVariable(cursor.variable);
        }
      } else {
        // A variable not yet in the list has its vector overwritten, so any values it held before
        // are discarded.
        for (int k = 0; k < 9; k++) {
          float f = target.values[k];
          if (f != 0.0f) {
            float value = f * amount;
            if (Math.abs(value) < 0.0001f) {
              value = 0.0f;
            }
            cursor.variable.values[k] = value;
          } else {
            cursor.variable.values[k] = 0.0f;
          }
        }
        addVariable(solverVariable);
      }

      this.constant += row.constant * amount;
    }

    // The target is taken out after all substitutions; if it is absent, removeVariable changes
    // nothing.
    removeVariable(target);
  }

  @Override
  public String toString() {
    String str = "";
    str += " goal -> (" + constant + ") : ";
    Cursor2 cursor;
    for (int i = 0; i < size; i++) {
      SolverVariable v = variables[i];
      cursor = this.cursor;
      cursor.variable = v;
      str += cursor + " ";
    }
    return str;
  }

  public LinearSolver(Cache cache) {
    super(cache);
  }

  /**
   * Only the count and the constant are reset; the variables' inTableau flags and row lists stay
   * as they were.
   */
  @Override
  public void clear() {
    size = 0;
    constant = 0;
  }

  @Override
  public boolean isEmpty() {
    return size == 0;
  }

  /**
   * Appends the variable and re-sorts only when its index is lower than the previous last entry's:
   * indices [2, 5] plus 3 become [2, 3, 5], while adding 7 needs no sort. The variable is then
   * marked as in the tableau and registers this row, and addRow ignores a row it already has.
   */
  public final void addVariable(SolverVariable variable) {
    if (size + 1 > variables.length) {
      variables = Arrays.copyOf(variables, variables.length * 2);
      sortedVariables = Arrays.copyOf(variables, variables.length * 2);
    }
    variables[size] = variable;
    size++;
    if (size > 1) {
      if (variables[size - 2].index > variable.index) {
        for (int i = 0; i < size; i++) {
          sortedVariables[i] = variables[i];
        }
        Arrays.sort(sortedVariables, 0, size, new Comparator() {
          @Override
          public int compare(Object l, Object r) {
            SolverVariable left = (SolverVariable) l;
            SolverVariable right = (SolverVariable) r;
            return left.index - right.index;
          }
        });

        for (int i = 0; i < size; i++) {
          variables[i] = sortedVariables[i];
        }
      }
    }
    variable.inTableau = true;
    variable.addRow(this);
  }

  /**
   * Shifts later entries left so the index order holds; a variable not in the list leaves size and
   * its flag unchanged.
   */
  public final void removeVariable(SolverVariable variable) {
    for (int i = 0; i < size; i++) {
      if (variables[i] == variable) {
        for (int j = i; j < size - 1; j++) {
          variables[j] = variables[j + 1];
        }
        size--;
        variable.inTableau = false;
        return;
      }
    }
  }

  /**
   * Orders by the index of the variable it points at minus the other variable's index; its string
   * lists the nine values, then the index.
   */
  public class Cursor2 implements Comparable {
    public SolverVariable variable;

    public Cursor2(LinearSolver solver) {}

    @Override
    public int compareTo(Object variable) {
      SolverVariable other = (SolverVariable) variable;
      return this.variable.index - other.index;
    }

    @Override
    public String toString() {
      String str = "[ ";
      if (variable != null) {
        for (int i = 0; i < 9; i++) {
          str += variable.values[i] + " ";
        }
      }
      str += "] " + variable;
      return str;
    }
  }
}
