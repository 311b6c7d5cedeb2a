package solver;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.LinearSystem;

/**
 * Stand-in for ConstraintLayout's solver row, androidx.constraintlayout.solver.ArrayRow
 * (constraintlayout-solver 2.0.4), whose row variable and constant are package-private there. A
 * row reads: variable = constant + the sum of amount * v over its variables. The goal row
 * (LinearSolver) keeps its own variables and overrides the goal methods; the solver variables
 * call updateConstantRow and updateFromRow on every row they stand in.
 */
public class ArrayRow {

    public SolverVariable variable;
    public float constant;
    public RowVariables variables = new RowVariables();

    public ArrayRow(Cache cache) {
    }

    /**
     * The variable to enter the basis: the one with the most negative amount that is not
     * filtered; null when there is none.
     */
    public SolverVariable findEnteringVariable(LinearSystem system, boolean[] filteredVariables) {
        SolverVariable candidate = null;
        float lowest = 0;
        for (int i = 0; i < variables.size(); i++) {
            SolverVariable current = variables.getVariable(i);
            float amount = variables.getAmount(i);
            if (amount < lowest && !filteredVariables[current.index]) {
                candidate = current;
                lowest = amount;
            }
        }
        return candidate;
    }

    /** Adds the variable with amount 1. */
    public void addSingleVariable(SolverVariable variable) {
        addAmount(variable, 1, false);
    }

    /**
     * Replaces the variable that row defines by its definition: its amount here times the row's
     * constant and variables.
     */
    public void updateFromRow(LinearSystem system, ArrayRow row, boolean removeFromDefinition) {
        float amount = variables.remove(row.variable);
        if (removeFromDefinition) {
            row.variable.removeRow(this);
        }
        if (amount == 0) {
            return;
        }
        constant += row.constant * amount;
        for (int i = 0; i < row.variables.size(); i++) {
            addAmount(row.variables.getVariable(i), row.variables.getAmount(i) * amount, removeFromDefinition);
        }
    }

    /** Replaces a variable that became constant by its value. */
    public void updateConstantRow(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (variable == null || !variable.isConstant) {
            return;
        }
        float amount = variables.remove(variable);
        if (removeFromDefinition) {
            variable.removeRow(this);
        }
        constant += variable.value * amount;
    }

    public void clear() {
        variables.clear();
        variable = null;
        constant = 0;
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && variables.size() == 0;
    }

    private void addAmount(SolverVariable variable, float amount, boolean removeFromDefinition) {
        if (variables.add(variable, amount)) {
            variable.addRow(this);
        } else if (removeFromDefinition) {
            variable.removeRow(this);
        }
    }
}
